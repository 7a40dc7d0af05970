/*
 * Groups the three result lists of one search: anchors, lives and matches.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchMuti implements Serializable{

	/**
	 * A list stays null, not empty, until it is set. The getters hand out the stored list itself,
	 * so a caller that changes it changes this object.
	 */
	private ArrayList<AttentUser> anchors;
	private ArrayList<HotLive> lives;
	private ArrayList<MatchList> matches;

	public ArrayList<AttentUser> getAnchors() {
		return anchors;
	}

	public ArrayList<HotLive> getLives() {
		return lives;
	}

	public ArrayList<MatchList> getMatches() {
		return matches;
	}

	public void setAnchors(ArrayList<AttentUser> anchors) {
		this.anchors = anchors;
	}

	public void setLives(ArrayList<HotLive> lives) {
		this.lives = lives;
	}

	public void setMatches(ArrayList<MatchList> matches) {
		this.matches = matches;
	}
}
