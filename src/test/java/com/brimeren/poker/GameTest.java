/*
 * plays the game on one emulated phone that every test shares, driving it through Phone with key
 * presses and commands. Each test starts from restartCommand because the canvas keeps its cash,
 * wager and cards between tests. Results are read two ways: private canvas fields through
 * reflection, and colours sampled from a fresh paint() of the table. In those samples PICKED marks
 * the highlighted menu row, CARD a dealt card and TABLE the bare felt.
 */
package com.brimeren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * the game's jobs, played on the running MIDlet as a player plays them
 */
public class GameTest {
	
	private static Phone phone;
	private static VPCanvas canvas;
	
	/**
	 * cards as rank and suit pairs for Phone.hand; TWO_PAIR holds threes and nines, while NOTHING
	 * has no pair, no run of five ranks and mixed suits
	 */
	private static final int[] TWO_PAIR = {3,0, 3,1, 9,2, 9,3, 12,0};
	private static final int[] NOTHING = {2,0, 5,1, 9,2, 11,3, 13,0};
	
	@BeforeClass
	public static void start() throws Exception {
		
		phone = new Phone();
		canvas = phone.canvas;
	}
	
	@Before
	public void newHand() throws Exception {
		
		// the restart sets the wager back to 0 and the menu to its top row, so each test starts at
		// the $50 choice
		phone.command("restartCommand");
		assertTrue(phone.showing(canvas));
	}
	
	private int menuIndex() throws Exception {
		
		return ((Integer) Phone.get(canvas, "menuIndex")).intValue();
	}
	
	/** the middle of the n-th card, counted from 0 */
	private int cardX(int n){
		
		// for a width of 240, card 2 lies at 240*2/6 + 5*3 + 240/12 = 80 + 15 + 20 = 115
		return (canvas.getWidth() * n / 6) + 5 * (n + 1) + canvas.getWidth() / 12;
	}
	
	private int cardY(){
		
		return canvas.getHeight() / 4 + 2;
	}
	
	@Test
	public void wagerMenuMovesWrapsAndAntes() throws Exception {
		
		int cash = phone.cash();
		phone.press(Canvas.UP);		// from the top row $50 round to $500
		assertEquals(1, menuIndex());
		canvas.keyRepeated(canvas.getKeyCode(Canvas.DOWN));	// and back
		assertEquals(4, menuIndex());
		phone.press(Canvas.LEFT);
		phone.press(Canvas.RIGHT);
		phone.press(Canvas.DOWN);	// $100
		assertTrue(phone.shows(85, phone.menuRow(3), Phone.PICKED));
		canvas.keyRepeated(canvas.getKeyCode(Canvas.FIRE));	// held FIRE bets nothing
		assertEquals(0, Phone.get(canvas, "wager"));
		
		phone.press(Canvas.FIRE);
		assertEquals(cash - 100, phone.cash());
		assertEquals(100, Phone.get(canvas, "wager"));
		// after the ante the menu moves to the calling choices with index 5 on top, and only three
		// cards are dealt, so the fourth spot still shows felt
		assertEquals(5, menuIndex());
		assertTrue(phone.shows(85, phone.menuRow(5), Phone.PICKED));	// Call +1X
		for(int n = 0; n < 3; n++){
			
			assertTrue(phone.shows(cardX(n), cardY(), Phone.CARD));
		}
		assertEquals(Phone.TABLE, phone.pixel(cardX(3), cardY()));
	}
	
	@Test
	public void callOrRaisePaysAWinningHandAndShowsALosingOne() throws Exception {
		
		int cash = phone.cash();
		phone.press(Canvas.FIRE);		// $50
		phone.hand(TWO_PAIR);
		phone.press(Canvas.DOWN);		// +2X
		phone.press(Canvas.FIRE);
		// 50 ante and 100 raise taken, the stake of 150 paid twice
		assertEquals(cash - 150 + 300, phone.cash());
		assertEquals(Boolean.TRUE, Phone.get(canvas, "winner"));
		assertEquals("Two Pair", Phone.get(canvas, "winType"));
		assertTrue(phone.shows(cardX(4), cardY(), Phone.CARD));
		
		phone.press(Canvas.FIRE);		// next hand
		cash = phone.cash();
		phone.press(Canvas.FIRE);
		phone.hand(NOTHING);
		phone.press(Canvas.FIRE);		// Call +1X
		// the losing call takes the $50 ante and the $50 call and pays nothing back
		assertEquals(cash - 100, phone.cash());
		assertEquals(Boolean.FALSE, Phone.get(canvas, "winner"));
		assertEquals(Boolean.TRUE, Phone.get(canvas, "handOver"));
	}
	
	@Test
	public void foldLosesTheStakeAndDealsAgain() throws Exception {
		
		int cash = phone.cash();
		phone.press(Canvas.FIRE);
		Object card = Phone.get(canvas, "card1");
		phone.press(Canvas.UP);			// round from Call +1X to Fold
		phone.press(Canvas.FIRE);
		assertEquals(cash - 50, phone.cash());
		assertEquals(0, Phone.get(canvas, "wager"));
		// a different card object in card1 shows that the fold dealt a new hand
		assertNotSame(card, Phone.get(canvas, "card1"));
		assertTrue(phone.shows(85, phone.menuRow(4), Phone.PICKED));
		assertEquals(Phone.TABLE, phone.pixel(cardX(0), cardY()));
	}
	
	@Test
	public void nextHandBringsCashBelowZeroBackTo1000() throws Exception {
		
		// with 100 cash, a $250 ante and a losing Call +1X of 250 leave 100 - 250 - 250 = -400
		Phone.set(canvas, "cash", Integer.valueOf(100));
		phone.press(Canvas.DOWN);
		phone.press(Canvas.DOWN);		// $250
		phone.press(Canvas.FIRE);
		phone.hand(NOTHING);
		phone.press(Canvas.FIRE);
		assertEquals(-400, phone.cash());
		
		phone.press(Canvas.FIRE);
		assertEquals(1000, phone.cash());
		assertEquals(Boolean.FALSE, Phone.get(canvas, "handOver"));
	}
	
	/** the command shows the form with title; its OK returns to the table, which draws again */
	private Form showsAndReturns(String command, String screen, String title) throws Exception {
		
		phone.command(command);
		Form form = (Form) Phone.get(phone.midlet, screen);
		assertTrue(phone.showing(form));
		assertEquals(title, form.getTitle());
		
		phone.command("okCommand");
		assertTrue(phone.showing(canvas));
		// one DOWN from the top row picks row 3, and its highlight appears only if the returned
		// table paints again
		phone.press(Canvas.DOWN);
		assertTrue(phone.shows(85, phone.menuRow(3), Phone.PICKED));
		return form;
	}
	
	@Test
	public void payoutShowsTheWinningHandsAndOkReturns() throws Exception {
		
		// the payout form holds nine items
		assertEquals(9, showsAndReturns("payCommand", "payoutScreen", "Winning Hands ").size());
	}
	
	@Test
	public void howToPlayShowsTheRulesAndOkReturns() throws Exception {
		
		showsAndReturns("ruleCommand", "ruleScreen", "How to play");
	}
	
	@Test
	public void restartNowStartsTheHandAgain() throws Exception {
		
		phone.press(Canvas.FIRE);
		Object card = Phone.get(canvas, "card1");
		phone.command("restartCommand");
		assertEquals(0, Phone.get(canvas, "wager"));
		assertFalse(canvas.anteUp);
		assertEquals(4, menuIndex());
		assertNotSame(card, Phone.get(canvas, "card1"));
	}
}
