package com.brimeren.poker;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * starts the real MIDlet in MicroEmulator's headless emulator, presses its keys
 * and commands, and reads the table as the screen shows it
 */
class Phone {
	
	static final int TABLE = 0x2E4618;
	static final int CARD = 0xFFFFFF;
	static final int PICKED = 0x61F0F9;
	
	final VideoPoker midlet;
	final VPCanvas canvas;
	
	Phone() throws Exception {
		
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", VideoPoker.class.getName()});
		midlet = (VideoPoker) MIDletBridge.getCurrentMIDlet();
		canvas = (VPCanvas) get(midlet, "canvas");
	}
	
	void press(int gameAction){
		
		canvas.keyPressed(canvas.getKeyCode(gameAction));
	}
	
	void command(String name) throws Exception {
		
		midlet.commandAction((Command) get(midlet, name), midlet.display.getCurrent());
	}
	
	int cash() throws Exception {
		
		return ((Integer) get(canvas, "cash")).intValue();
	}
	
	/** sets the five cards, given as rank and suit pairs */
	void hand(int[] cards) throws Exception {
		
		for(int i = 0; i < 5; i++){
			
			set(canvas, "card" + (i + 1), new Card(cards[2 * i], cards[2 * i + 1]));
		}
	}
	
	/** the colour the screen shows at x,y, as paint() renders it */
	int pixel(int x, int y){
		
		Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
		canvas.paint(screen.getGraphics());
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
	
	/** y in the middle of menu row index, counted from the bottom as menuIndex is */
	int menuRow(int index){
		
		int sBH = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight() + 2;
		return canvas.getHeight() - sBH * index + sBH / 2;
	}
	
	/** waits until the render thread has drawn colour at x,y */
	boolean shows(int x, int y, int color) throws InterruptedException {
		
		for(int i = 0; i < 50; i++){
			
			if(pixel(x, y) == color) return true;
			Thread.sleep(50);
		}
		return false;
	}
	
	/** waits until d is the current screen */
	boolean showing(Displayable d) throws InterruptedException {
		
		for(int i = 0; i < 50 && midlet.display.getCurrent() != d; i++){
			
			Thread.sleep(50);
		}
		return midlet.display.getCurrent() == d;
	}
	
	static Object get(Object o, String name) throws Exception {
		
		return field(o, name).get(o);
	}
	
	static void set(Object o, String name, Object value) throws Exception {
		
		field(o, name).set(o, value);
	}
	
	private static Field field(Object o, String name) throws Exception {
		
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
