package com.brimeren.poker;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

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
		// a frame caught flushing as the exit stops the emulator's event thread waits there for ever
		String stack = Arrays.toString(render.getStackTrace());
		assertTrue(stack, !render.isAlive() || stack.contains("EventDispatcher.serviceRepaints"));
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
