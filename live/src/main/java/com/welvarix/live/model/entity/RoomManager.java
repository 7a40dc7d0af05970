/*
 * Pairs an anchorid with a mgrid and a UserRegist record, with the ids and create_time held as
 * Strings.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class RoomManager implements Serializable{
	/**
	 * Fields are package-private, so code in this package can set them without going through the
	 * setters.
	 */
	String id;
	String anchorid;
	String mgrid;
	String create_time;
	UserRegist user;

	public String getId() {
		return id;
	}

	public String getAnchorid() {
		return anchorid;
	}

	public String getMgrid() {
		return mgrid;
	}

	public String getCreate_time() {
		return create_time;
	}

	public UserRegist getUser() {
		return user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setAnchorid(String anchorid) {
		this.anchorid = anchorid;
	}

	public void setMgrid(String mgrid) {
		this.mgrid = mgrid;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setUser(UserRegist user) {
		this.user = user;
	}
}
