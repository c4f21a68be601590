/*
 * Serializable bean for one grade: its number and title, both strings that default to empty and
 * change only through setters.
 */
package kr.co.tallador.app.search.model;

import java.io.Serializable;

public class SDetail implements Serializable {

	private String bdno = ""; //'bdno', '등급 번호'
	private String title = ""; //'title', '등급명'

	public String getBdno() {
		return bdno;
	}

	public void setBdno(String bdno) {
		this.bdno = bdno;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
