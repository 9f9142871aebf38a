/*
 * starts a fresh emulator and checks the first screen: the felt, the highlighted top menu row, the
 * title and cash text colours, and a starting cash of 10000 with no wager.
 */
package com.brimeren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {
	
	@Test
	public void startShowsTheTableWithTheWagerMenu() throws Exception {
		
		Phone phone = new Phone();
		VPCanvas canvas = phone.canvas;
		assertTrue(phone.showing(canvas));
		
		assertTrue(phone.shows(2, canvas.getHeight() / 2, Phone.TABLE));
		assertTrue(phone.shows(85, phone.menuRow(4), Phone.PICKED));	// $50, the top row
		assertTrue(drawn(phone, 20, 20, 0xB30D5B));	// title
		assertTrue(drawn(phone, canvas.getWidth() - 130, canvas.getHeight() - 20, Phone.CARD));	// cash
		assertEquals(10000, phone.cash());
		assertEquals(0, Phone.get(canvas, "wager"));
	}
	
	/** some pixel of a text line starting at x,y has the colour */
	private boolean drawn(Phone phone, int x, int y, int color){
		
		// text strokes cover few pixels, so a 60-pixel row 8 below y is scanned for any pixel in
		// the colour
		for(int i = x; i < x + 60; i++){
			
			if(phone.pixel(i, y + 8) == color) return true;
		}
		return false;
	}
}
