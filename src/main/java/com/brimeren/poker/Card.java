package com.brimeren.poker;

/**
 * a class to define a single playing card
 * ranks increase from 2 as the lowest to A (ace)
 * as the highest
 * 
 * suites are 0-diamonds, 1-clubs,
 * 2-hearts, 3-spades
 * 
 */
public class Card  {

/**
 * rank holds 2 to 14, with 11 to 14 standing for J, Q, K and A; suiteNum indexes suite and must be
 * 0 to 3.
 */
int rank;   
int suiteNum;

String[] suite = {"diamonds","clubs","hearts","spades"};
String card = "";

/**
 * initialize a card object
 */
public Card(){
	
	
}

/**
 * get a card by rank and suite
 */
public Card(int r, int s){
	
	rank = r;
	suiteNum = s;
	// The card text uses the numeric rank, so a queen of hearts reads "12 of hearts" and not "Q".
	card = r + " of " + suite[suiteNum];
}

/**
 * returns the rank (higher rank will increment)
 * 
 * @return string the rank letter or number
 */
public String getRank(){
	
	// Ranks 2 to 10 print as digits; any value outside 2 to 14 falls through to the "Invalid" text
	// rather than throwing.
	if(rank < 11){
		
		return Integer.toString(rank);
	}
	else if(rank == 11){
		
		return "J";
	}
	else if(rank == 12){
		
		return "Q";
	}
	else if(rank == 13){
		
		return "K";
	}
	else if(rank == 14){
		
		return "A";
	}
	else{
		
		return "Invalid: "+rank;
	}
	
}

/**
 * give the card type
 * 
 * @return string
 */
public String getSuite(){
	
	// A card built with the no-argument constructor has suiteNum 0 and so reports "diamonds".
	return suite[suiteNum];
}

/**
 * get the card
 * @return string 
 */
public String getCard(){
	
	return card;
}

public int getSuiteNumber(){
	
	return suiteNum;
}

public int getRankNumber(){
	
	return rank;
}

public void printCard(){
	
  	System.out.println(card);

}




}
