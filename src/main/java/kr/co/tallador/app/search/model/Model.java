/*
 * Serializable bean for one model: its number, title, image path and release and discontinuation
 * dates, all strings that default to empty.
 */
package kr.co.tallador.app.search.model;

import java.io.Serializable;

public class Model implements Serializable {

	private String bono = ""; //'bono', '모델 번호'
	private String title = ""; //'title', '모델명'
	private String image = ""; //'image', '모델 이미지'
	/**
	 * Kept as text; MyUtil's date helpers parse exactly this pattern and return an empty string
	 * for text they cannot parse.
	 */
	private String sdate = ""; //'sdate', '출시일 yyyy-MM-dd'
	private String edate = ""; //'edate', '단종일 yyyy-MM-dd'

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSdate() {
		return sdate;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public String getEdate() {
		return edate;
	}

	public void setEdate(String edate) {
		this.edate = edate;
	}
}
