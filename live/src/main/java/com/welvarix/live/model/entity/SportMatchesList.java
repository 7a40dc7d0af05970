/*
 * Has the same shape as SportMatchList, with the list named matches instead of matchs. The fields
 * are declared after the accessors, which Java allows.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SportMatchesList implements Serializable{
	
	public ArrayList<MatchList> getMatches() {
		return matches;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setMatches(ArrayList<MatchList> matches) {
		this.matches = matches;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	private ArrayList<MatchList> matches;
	private int total_count;

}
