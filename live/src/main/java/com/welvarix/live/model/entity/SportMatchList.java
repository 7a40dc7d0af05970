/*
 * Holds a list of matches and a total_count. Nothing keeps total_count equal to matchs.size(), so
 * a list of 20 may come with a total_count of 135.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SportMatchList implements Serializable{

	private ArrayList<MatchList> matchs;
	private int total_count;
	
	
	public ArrayList<MatchList> getMatchs() {
		return matchs;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setMatchs(ArrayList<MatchList> matchs) {
		this.matchs = matchs;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	
}
