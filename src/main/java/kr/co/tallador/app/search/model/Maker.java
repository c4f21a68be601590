/*
 * Serializable bean for one maker: its number, title and logo image path, each a string that
 * defaults to empty and is read or replaced through plain getters and setters.
 */
package kr.co.tallador.app.search.model;

import java.io.Serializable;

public class Maker implements Serializable {

	private String bmno = ""; //'bmno', '제조사 번호'
	private String title = ""; //'title', '제조사명'
	private String image = ""; //'image', '로고 이미지'

	public String getBmno() {
		return bmno;
	}

	public void setBmno(String bmno) {
		this.bmno = bmno;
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
}
