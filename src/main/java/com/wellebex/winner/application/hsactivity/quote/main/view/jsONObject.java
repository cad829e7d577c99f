package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.io.Serializable;

/**
 * What a securities web page passes to the page it opens (as the bundle's "jsObject"): the four
 * values it named in its link.
 */
public class jsONObject implements Serializable {
	private static final long serialVersionUID = 1L;

	private String first;
	private String second;
	private String third;
	private String fourth;

	public void provideInfo(String first, String second, String third, String fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

}
