/*
 * Builds the game canvas, attaches the menu commands to it and handles every command in one
 * listener. Payout and rules each open a freshly built form with an OK command that returns to the
 * canvas. Restart starts a new hand at once, and exit stops the canvas drawing loop before ending
 * the MIDlet.
 */
package com.brimeren.poker;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Screen;
import javax.microedition.midlet.MIDlet;

public class VideoPoker extends MIDlet implements CommandListener{
	
	Display display;
	private VPCanvas canvas;				
	private Screen ruleScreen;
	private Screen payoutScreen;
	private Alert wagerAlert;

	private  Command payCommand = new Command ("Payout", Command.BACK, 1);
	private  Command okCommand = new Command("OK", Command.OK, 30);
	private  Command ruleCommand = new Command ("How to play", Command.ITEM, 21);
	private  Command restartCommand = new Command ("Restart now", Command.ITEM, 23);
	private  Command exitCommand = new Command ("Exit", Command.EXIT , 25);
	
	/**initialize the app*/
	public VideoPoker() {
		
		display = Display.getDisplay(this);
		// The canvas constructor already shuffles and deals the first five cards.
		canvas = new VPCanvas(this);		
		
		canvas.addCommand(payCommand);
		canvas.addCommand(ruleCommand);
		canvas.addCommand(restartCommand);
		canvas.addCommand(exitCommand);
		
		// The same listener is later set on each form, so commandAction checks the source screen
		// to tell which OK was pressed.
		canvas.setCommandListener(this);
	}

	/**
	 * handle commands for each screen
	 */
	public void commandAction(Command c, Displayable s) {
		
		if(c == payCommand){
			
			// A new form is built on each press, so the OK check compares against the latest one.
			payoutScreen = canvas.listPayout();
			payoutScreen.addCommand(okCommand);
			display.setCurrent(payoutScreen);	    	
			payoutScreen.setCommandListener(this);
		}
		else if((c == okCommand)&&(s == payoutScreen)) {   	
				  
			display.setCurrent(canvas);
		}		  
		
		if(c == ruleCommand){
			
			ruleScreen = canvas.listRules();
			ruleScreen.addCommand(okCommand);
			display.setCurrent(ruleScreen);	    	
			ruleScreen.setCommandListener(this);
		}
		else if((c == okCommand)&&(s == ruleScreen)) {   	
			display.setCurrent(canvas);   			
		}
		
		if(c == exitCommand){
			
			// destroyApp clears the canvas thread reference, which ends its run loop, before the
			// platform is notified.
			destroyApp(false);
			notifyDestroyed();
		}    
		
		if(c == restartCommand) {
			
			  // A negative cash balance is reset to 1000 here.
			  canvas.restartGame();
		}

	}

	/**start it up*/
	public void startApp() {
		
		display.setCurrent(canvas);
		
	}
	

	
	/**pause the midlet*/
	public void pauseApp() {}
	
	/**
     * Destroy must cleanup everything not handled
     * by the garbage collector; stops the canvas thread.
     */
    public void destroyApp(boolean unconditional){
    	
    	canvas.destroy();
    }

}
