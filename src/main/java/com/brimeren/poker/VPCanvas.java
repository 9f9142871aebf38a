package com.brimeren.poker;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;

/**
 * this class extends a Canvas and uses GameCanvas
 *
 */
public class VPCanvas  extends GameCanvas implements Runnable{
	
	
	private static final int cardColor = 0xFFFFFF;
	private static final int tableColor = 0x2E4618;
	private static final int wordColor = 0xB30D5B;
	private static final int redColor = 0xFF0000;
	private static final int blackColor = 0x000000;
	private static final int menuColor = 0xDED712;
	private static final int menuSelColor = 0x61F0F9;
	private Image osb;		// this is our offscreen buffer 
	private Graphics osg;
		
	private int cash = 10000;
	private int wager = 0;
	private boolean winner = false;
	private boolean handOver = false;
	/**
	 * Indexed by menuIndex-1: menuIndex 4 (top row) bets 50 and menuIndex 1 (bottom row) bets 500.
	 */
	private int[] wagerList = new int[] {500,250,100,50};
	/**
	 * Indexed by menuIndex-1: 5 "Call +1X" gives 1, 4 gives 2, 3 gives 4, 2 gives 8, and 1 "Fold"
	 * gives 0.
	 */
	private int[] raiseList =  new int[] {0,8,4,2,1};
	private ShuffledDeck deck;

	private LayerManager layers;
	private int menuIndex = 4;
	private int width;
	private String winType = "";
	private int menuLimit = 4;					
	private Card card1;
	private Card card2;
	private Card card3;
	private Card card4;
	private Card card5;

	
	public boolean anteUp = false;
	public boolean call = false;
	private Image[] suite = new Image[4];
	private int height = getHeight();
	
	private Thread thread;
		
	
	/**
	 *  initialize the game screen
	 */
	public VPCanvas(VideoPoker vp) {
		
		// false means key events still reach keyPressed and keyRepeated.
		super(false);
		width = getWidth();		
		
		// The buffer is made only when the platform does not double buffer; otherwise osb and osg
		// stay null.
		if(isDoubleBuffered() == false){	// if  double buffered off then set up we must
			
 			osb = Image.createImage(width,height); // one offscreen buffers			
			osg = osb.getGraphics(); 			             
            osg.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD, Font.SIZE_LARGE)); 
		}		

		cash = 10000;
		
		deck = new ShuffledDeck(); 
		// makeHand pops from the stack, so the shuffle has to come first.
		deck.shuffle();

		layers = new LayerManager();
		makeHand();		
		
		// If an image fails to load, its slot stays null.
		try{

			suite[0] = Image.createImage("/com/brimeren/poker/images/diamonds.png");
			suite[1] = Image.createImage("/com/brimeren/poker/images/clubs.png");
			suite[2] = Image.createImage("/com/brimeren/poker/images/hearts.png");
			suite[3] = Image.createImage("/com/brimeren/poker/images/spades.png");
		}
		catch(IOException ioe) {}
	}
	
	/** 
	*drawing is done in run() through the
	*GameCanvas graphics; flushGraphics() shows it here
	* 
	*/
	
	public void paint(Graphics g){ super.paint(g); } // render the offscreen buffer

	/**
	 * called when screen is put into view 
 	*/
	protected void showNotify() {
		
		// A new thread starts each time the canvas is shown; run() keeps going only while this
		// field still refers to it.
		thread = new Thread(this);
		thread.start();
	}
		
	/** gets called when screen gets removed from the display*/
	protected void hideNotify() {
			
		// Clearing the field is the only stop signal; run() exits after its current frame.
		thread = null;
	}
   
	public void render(Graphics g){}

	public void run(){

		Graphics g = getGraphics();   // get the GameCanvas's graphics
		Thread mythread = Thread.currentThread();  // get our thread
		    
		while (mythread == thread) {
		
			try{
		
				g.setColor( tableColor);
				g.fillRect(0,0 ,width,height);
				
				g.setColor(wordColor);
				g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD, Font.SIZE_LARGE));
				g.drawString("Brimeren Casino",20,20,Graphics.TOP|Graphics.LEFT);
				
				g.setColor(cardColor);
					
				// The result text is shown only once the hand is over.
				if(handOver == true){
					
					if(winner == true){
					
						g.drawString("WINNER!",width-210,height-40,Graphics.TOP|Graphics.LEFT);
						g.drawString(winType,width-210,height-70,Graphics.TOP|Graphics.LEFT);
					}						
					else{
						
						g.drawString("Lose",width-180,height-40,Graphics.TOP|Graphics.LEFT);
					}						
				}
				g.drawString("cash: $"+cash,width-130,height-20,Graphics.TOP|Graphics.LEFT);
				g.drawString("bet:  $"+wager,width-130,height-40,Graphics.TOP|Graphics.LEFT);
				
				// The first three cards appear after the ante and the last two only after a call.
				if(anteUp == true){
										
					g.setColor(cardColor);
					g.fillRoundRect(5,height/4,width/6,height/4,5,5);
					g.drawImage(suite[card1.getSuiteNumber()],10,(height/4)+5,Graphics.TOP|Graphics.LEFT);
										
					g.fillRoundRect((width/6)+10,height/4,width/6,height/4,5,5);
					g.drawImage(suite[card2.getSuiteNumber()],(width/6)+15,(height/4)+5,Graphics.TOP|Graphics.LEFT);
					
					g.fillRoundRect((width*2/6)+15,height/4,width/6,height/4,5,5);
					g.drawImage(suite[card3.getSuiteNumber()],(width*2/6)+20,(height/4)+5,Graphics.TOP|Graphics.LEFT);
					
					g.setColor(blackColor);
					g.drawString(card1.getRank(),20,(height/4)+35,Graphics.TOP|Graphics.LEFT);
					g.drawString(card2.getRank(),(width/6)+25,(height/4)+35,Graphics.TOP|Graphics.LEFT);
					g.drawString(card3.getRank(),(width*2/6)+30,(height/4)+35,Graphics.TOP|Graphics.LEFT);
									
					if(call == true){
						
						g.setColor(cardColor);
						g.fillRoundRect((width*3/6)+20,height/4,width/6,height/4,5,5);
						g.drawImage(suite[card4.getSuiteNumber()],(width*3/6)+25,(height/4)+5,Graphics.TOP|Graphics.LEFT);
						
						g.fillRoundRect((width*4/6)+25,height/4,width/6,height/4,5,5);
						g.drawImage(suite[card5.getSuiteNumber()],(width*4/6)+30,(height/4)+5,Graphics.TOP|Graphics.LEFT);
										
						g.setColor(blackColor);
						g.drawString(card4.getRank(),(width*3/6)+35,(height/4)+35,Graphics.TOP|Graphics.LEFT);
						g.drawString(card5.getRank(),(width*4/6)+40,(height/4)+35,Graphics.TOP|Graphics.LEFT);
						
					}					
				}
				
				//PRE ANTE 
				if((anteUp == false)&&(call == false)){
			
					g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));					 
					int sBH = g.getFont().getHeight()+2;
				
					// Labels sit at fixed 15-pixel steps, so they line up with the boxes only when
					// sBH is about 15.
					g.setColor(menuColor);
					g.fillRect(10,height-(sBH*4),80,sBH);
					g.fillRect(10,height-(sBH*3),80,sBH);
					g.fillRect(10,height-(sBH*2),80,sBH);
					g.fillRect(10,height-(sBH),80,sBH);
					
					g.setColor(menuSelColor);
					g.fillRect(10,height-(sBH*menuIndex),80,sBH);
					g.setColor(redColor);
					g.drawRect(10,height-(sBH*menuIndex),80,sBH);
						
					// draw text
					g.drawString("$50",15,height-(63-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("$100",15,height-(48-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("$250",15,height-(33-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("$500",15,height-(18-5),Graphics.TOP|Graphics.LEFT);
				}
				
				//POST ANTE 
				else if((anteUp == true)&&(call == false)){
					
					
					g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL));					 
					int sBH = g.getFont().getHeight()+2;
					
					g.setColor(menuColor);
					g.fillRect(10,height-(sBH*5),80,sBH);
					g.fillRect(10,height-(sBH*4),80,sBH);
					g.fillRect(10,height-(sBH*3),80,sBH);
					g.fillRect(10,height-(sBH*2),80,sBH);
					g.fillRect(10,height-(sBH),80,sBH);
					
					g.setColor(menuSelColor);
					g.fillRect(10,height-(sBH*menuIndex),80,sBH);
					g.setColor(redColor);
					g.drawRect(10,height-(sBH*menuIndex),80,sBH);
					
					// draw text
					g.drawString("Call +1X",15,height-(78-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("+2X",15,height-(63-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("+4X",15,height-(48-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("+8x",15,height-(33-5),Graphics.TOP|Graphics.LEFT);
					g.drawString("Fold",15,height-(18-5),Graphics.TOP|Graphics.LEFT);
					
				}
			
				// Checked again so that no frame is flushed once hideNotify has cleared the
				// thread.
				if(mythread == thread){
					
					flushGraphics();
					// About ten frames a second.
					Thread.sleep(100);
				}
			}
			catch (Exception e) {e.printStackTrace();}
	  	}
	}
	
	
	/**
	 *  if a key is held down
	 */
	protected void keyRepeated(int keyCode){

		// Only direction keys repeat; holding FIRE does not place another bet.
		int action = getGameAction(keyCode);
	        
		switch(action) {
           	
			case UP:
			case LEFT:
			case DOWN:
			case RIGHT:
				keyPressed(keyCode);
				break;			
			
			default:
				return;
		}
	}
	
	/**
	 * called when a key is pressed
	 */
	protected void keyPressed(int keyCode) { 
	
		int action = getGameAction(keyCode);
        
		switch(action) {
         	        	
			// UP and LEFT raise menuIndex, which moves up the screen and wraps from menuLimit back
			// to 1.
			case UP:
				menuUp();
				break;
			
			case LEFT:
				menuUp();
				break;
			
			case RIGHT:
				menuDown();
				break;
			
			case DOWN:
				menuDown();
				break;
				
			case FIRE:
									
				// (anteUp, call) runs false/false to pick a wager, then true/false to raise or
				// fold, then true/true when the hand is done, where FIRE restarts.
				if((anteUp == false)&&(call == false)){
			
					wager = wagerList[menuIndex-1];
					// cash can go below zero here; restartGame sets it back to 1000.
					cash -= wager;
					startHand();
				}
				
				else if((anteUp == true)&&(call == false)){
					
				
					// Example: wager 100 with "+4X" gives r 400, so wager becomes 500 and cash
					// drops by 400.
					int r = wager * raiseList[menuIndex-1];
					wager += r;
					cash -= r;
					
										
					// Only Fold has a multiplier of 0.
					if(r == 0){								//last one will be 0 - aka fold
						
						restartGame();
					}
					else{
					
						raiseBet();
					}	
				}
				else if((anteUp == true)&&(call == true)){					
					
					restartGame();					
				}
							
				// The screen is drawn by the run() loop.
				repaint();
				break;
		}
	}
	
	/**
	 * events for the menu tree
	 */
	public void menuUp(){
			
		// menuLimit is 4 before the ante and 5 after it.
		if(menuIndex == menuLimit){
				
			menuIndex=1;
		}
		else {
				
			menuIndex++;
		}
			
	}
		
	/**
	 * menu events for moving selector down
	 */
	public void menuDown(){
		
		if(menuIndex == 1){
				
			menuIndex=menuLimit;
		}
		else {
				
			menuIndex--;
		}
		
	}
	
	/**
	 * start the hand 
	 */
	public void startHand(){
		
		/// anteUp - go to raise / fold menu
			
		anteUp = true;
		// Selection starts on the top row, "Call +1X".
		menuIndex=5;
		menuLimit=5;				
	}
	
	/**
	 * raise the bet again 
	 */
	public void raiseBet(){
		
		call = true;
			int r = detectHand();
			
			if(r != 0){ 
				
				// The stake was already taken from cash, so this pays the multiplier on top of it.
				// Example: wager 200 with Two Pair (2) adds 400.
				wager *= r;  // multiple for winning hand
				cash += wager;  
			}
			
			// detectHand returns nothing below 0, so winner is set for any paying hand.
			if(r > 0)winner = true;
			handOver = true;
	}
	
	/**
	 * restart the game
	 */
	public void restartGame(){
		
		deck.shuffle();
		wager = 0;
		
		winType = "";
		anteUp = false;
		call = false;
		menuIndex = 4;
		menuLimit = 4;
		// Negative cash is reset to 1000, not to the starting 10000.
		if(cash < 0) cash = 1000;
		
		winner = false;
		handOver = false;
		makeHand();
	}

	
	/**
    *clean up code
    */
    public void destroy(){
    	
    	hideNotify();
    }

	/**
	 * The deck must hold at least five cards, or a pop throws.
	 */
	public void makeHand(){
		
		card1=deck.getNextCard();								
		card2=deck.getNextCard();
		card3=deck.getNextCard();
		card4=deck.getNextCard();
		card5=deck.getNextCard();
	}
	
	public Form listPayout(){
		
		/*
		Royal Flush -- 250x bet
		Straight Flush -- 50x
		4 of a kind -- 25x 
		Full House -- 10x
		Flush -- 7x
		Straight -- 5x
		3 of a kind - 3x
		2 Pairs -- 2x
		Jacks or Better -- 1x 
		 */		
		Form form = new Form("Winning Hands ");
	      
		form.append("Royal Flush ------------250X\n");
		form.append("Straight Flush ----------50X\n");
		form.append("4 of a Kind -------------25X\n");
		form.append("Full House --------------10X\n");
		form.append("Flush --------------------7X\n");
		form.append("Straight -----------------5X\n");
		form.append("3 of a Kind --------------3X\n");
		form.append("2 Pairs ------------------2X\n");
		form.append("Pair of Jacks or Better --1X\n ");
		
		return form;
	
	}
	
	public Form listRules(){
		
		Form form = new Form("How to play");
	      
		form.append("use the up down or right left to navigate the menu \n");
		form.append("Press the middle soft key to select from the menu \n");
		form.append("When hand is finished pressed soft key to restart \n");
				
		return form;
		
	}
	
	/**
	 * detect what type of hand
	 * 
	 * @return int - used to define winner and how much to pay
	 */
	public int detectHand(){
	
		// 0 means no paying hand. Later checks overwrite earlier results, and the smaller hands
		// are tested only while result is still 0.
		int result = 0;		
		boolean flush = false;
		
	/* how to determine winning hand
	The player with the highest-ranked hand wins the pot. Thus, a flush beats a straight.
	the only factor that determines the rank of the hand is the card rank 
	(the suit is irrelevant except to determine whether or not the hand is a flush). */
		
	// first is 2 to 14, second is suite
		int[] ranks = new int[5];
		int[] suites = new int[5];
	
		// put all the cards into one set 
		// rank 2 to 14 J is 11 Q is 12 K is 13 A is 14,
		// suite 0 -3
					
		suites[0] = card1.getSuiteNumber();
		suites[1] = card2.getSuiteNumber();
		suites[2] = card3.getSuiteNumber();
		suites[3] = card4.getSuiteNumber();
		suites[4] = card5.getSuiteNumber();
		
		ranks[0] = card1.getRankNumber();
		ranks[1] = card2.getRankNumber();
		ranks[2] = card3.getRankNumber();
		ranks[3] = card4.getRankNumber();
		ranks[4] = card5.getRankNumber();
	
		// Ranks and suits are sorted separately, so equal ranks end up adjacent and each pair test
		// compares only neighbours. Which suit went with which rank is lost, but the flush test
		// needs only equality.
		bubbleSort(ranks,5);
		bubbleSort(suites,5);
		
		for(int a=0;a<5;a++){
			
			System.out.println(ranks[a]);
		}									
	
		// how to check the cards
		//first check for 4 of a kind , then check for flush or complete house 
		// then check for straight and royal flush and straight flush,
		// especially for the flush and complete house, need to make sure not a royal straight or straight flush
		
		// check for 4 of a kind
		if(((ranks[0] == ranks[1])&&(ranks[1] == ranks[2])&&(ranks[2] == ranks[3]))
				||((ranks[1] == ranks[2])&&(ranks[2] == ranks[3])&&(ranks[3] == ranks[4])))	{
				
			result=25;
			winType="Four of a kind";
		}			
		// check for Full House
		if(((ranks[0] == ranks[1])&&(ranks[2] == ranks[3])&&(ranks[3]== ranks[4]))
				||((ranks[0] == ranks[1])&&(ranks[1] == ranks[2])&&(ranks[3] == ranks[4])))		{
				
			result=10; // not as good as 4  of a kind
			winType="Full house";
		}	
				
		// check if all the same suite for flush
		if((suites[0] == suites[1])&&(suites[1] == suites[2])
				&&(suites[2] == suites[3])&&(suites[3] == suites[4])){
				
			result=7; // not as good as 4 of a kind or full house
			winType="Flush";
		}
		
		// check for 3 of a kind
		if(((result == 0))&&(((ranks[0] == ranks[1])&&(ranks[1] == ranks[2]))
			||((ranks[1] == ranks[2])&&(ranks[2] == ranks[3]))
			||((ranks[2] == ranks[3])&&(ranks[3] == ranks[4]))))		{
				
			result=3; // not as good as 4 of a kind, full house, flush
			winType="Three of a kind";
		}	
		
		// check for 2 pairs
		if(((result == 0))&&(((ranks[0] == ranks[1])&&(ranks[2] == ranks[3]))
				||((ranks[1] == ranks[2])&&(ranks[3] == ranks[4]))
				||((ranks[0] == ranks[1])&&(ranks[3] == ranks[4]))))		{
				
			result=2; // not as good as 4 of a kind, full house, 3 of a kind
			winType="Two Pair";
		}	
		
	// check for 1 pair - same as 3 of a kind but only one pair -
		if(((result == 0))&&(((ranks[0] == ranks[1])&&(ranks[0] > 10))
			||((ranks[1] == ranks[2])&&(ranks[1] > 10))
			||((ranks[2] == ranks[3])&&(ranks[2] > 10))
			||((ranks[3] == ranks[4])&&(ranks[3] > 10))))    {    // pair needs to be J , Q, K or A
				
			result=1; 
			
			winType="One Pair";
		}	
				
		// check for straight, straight flush or royal straight flush- if not one of the others
		// sorted ascending, five different ranks spanning 4 (a low pair leaves result 0)
		if(((result == 0)||(result == 7))&&((ranks[4]-ranks[0]) == 4)
				&&(ranks[0] < ranks[1])&&(ranks[1] < ranks[2])&&(ranks[2] < ranks[3])&&(ranks[3] < ranks[4])){
				
			if((result == 7)&&(ranks[0] != 10)){
				
				result = 50;
				winType="Straight Flush";
			}
			else if(result == 7){  // aka 10 , J, Q, K, A
				
				result = 250;
				winType="Royal Straight Flush";
			}
			else{
			
				result = 5;
				winType="Straight";
			}		
		}
		
		return result; 
		// use 0 as placeholder for no hand
	}
	
	
	/**bubble sort on an array
	 * 
	 * @param uA array you want sorted
	 * @param length depth  
	 * @return int[] 
	 */
	private int[] bubbleSort(int[] uA, int length){

		// Sorts ascending in place; the returned array is the same array passed in.
		for (int c = 0; c < (length - 1); c++){

			for (int index = 0; index < length-1-c; index++){

				if (uA[index] > uA[index+1]){

					int temp = uA[index];				
					uA[index] = uA[index+1];
					uA[index+1] = temp;
				}						
			}								
		}		
		return uA;			
	}

} // end class
