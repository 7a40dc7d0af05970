/*
 * Bundles check-in counts, gold, an Award, a MyLevel and the Stages of tasks into one object with
 * plain accessors.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class TaskInfo implements Serializable {

	/**
	 * The check-in counts are separate ints. Nothing here derives checkin_continuous or
	 * checkin_nearest_contious from checkin, so each must be set on its own.
	 */
	int checkin;
	int checkin_continuous;
	int checkin_nearest_contious;
	int gold;
	Award award;
	MyLevel level;
	Stages tasks;

	public Award getAward() {
		return award;
	}

	public int getCheckin() {
		return checkin;
	}

	public int getCheckin_continuous() {
		return checkin_continuous;
	}

	public int getCheckin_nearest_contious() {
		return checkin_nearest_contious;
	}

	public int getGold() {
		return gold;
	}

	public MyLevel getLevel() {
		return level;
	}

	public Stages getTasks() {
		return tasks;
	}

	public void setAward(Award award) {
		this.award = award;
	}

	public void setCheckin(int checkin) {
		this.checkin = checkin;
	}

	public void setCheckin_continuous(int checkin_continuous) {
		this.checkin_continuous = checkin_continuous;
	}

	public void setCheckin_nearest_contious(int checkin_nearest_contious) {
		this.checkin_nearest_contious = checkin_nearest_contious;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setLevel(MyLevel level) {
		this.level = level;
	}

	public void setTasks(Stages tasks) {
		this.tasks = tasks;
	}
}
