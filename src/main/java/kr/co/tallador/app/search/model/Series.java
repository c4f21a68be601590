/*
 * Holds one series entry: a series number, a model number, a title and a list of SDetail items
 * kept with it.
 */
package kr.co.tallador.app.search.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Series implements Serializable {

	private String bsno = ""; //'bsno', '시리즈 번호'
	private String bono = ""; //'bono', '모델 번호'
	private String title = ""; //'title', '모델명'

	private ArrayList<SDetail> sDetails = new ArrayList<>(); //미리 정해진 데이터들

	public String getBsno() {
		return bsno;
	}

	public void setBsno(String bsno) {
		this.bsno = bsno;
	}

	public String getBono() {
		return bono;
	}

	public void setBono(String bono) {
		this.bono = bono;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the stored list itself, so changes made through it stay with this Series.
	 */
	public ArrayList<SDetail> getsDetails() {
		return sDetails;
	}

	public void setsDetails(ArrayList<SDetail> sDetails) {
		this.sDetails = sDetails;
	}
}
