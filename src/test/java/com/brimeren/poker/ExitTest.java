package com.brimeren.poker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	
	@Test
	public void exitStopsTheTableAndEndsTheMidlet() throws Exception {
		
		Phone phone = new Phone();
		phone.showing(phone.canvas);
		Thread render = (Thread) Phone.get(phone.canvas, "thread");
		
		phone.command("exitCommand");
		render.join(2000);
		assertFalse(render.isAlive());
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
