/*
 * Serializable holder for one area group name, given only at construction.
 */
package kr.co.tallador.app.search.model;

import java.io.Serializable;

public class Area implements Serializable {

	private String name = ""; //'name', '지역 그룹명'

	public Area(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
