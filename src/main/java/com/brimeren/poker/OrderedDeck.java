package com.brimeren.poker;

/**
 * a new ordered deck
 * returns 2d array of ints - 
 * first row is card rank - 2 to 14 
 * second is suite number 0 to 3 
 * (0 -3) 
 */
public class OrderedDeck {


	private static final long serialVersionUID = 1L;

	int[][] deckRef = new int[2][52];
	
public OrderedDeck() {
		
		// make an ordered deck , J is 11 Q is 12 K is 13 A is 14,
		// suite 0 -3
		
		int j = 2;
		int k = 0;
		
		// 52 cards are 13 ranks times 4 suits. k reaches 4 only after the last card, so 4 is never
		// stored.
		for(int i =0; i < 52; i++){
		
			deckRef[0][i] = j;
			deckRef[1][i] = k;
			j++;
			
			if(j > 14){
				
				j = 2;
				k++;    //suite number
			}						
		} 	
		System.out.println("made ordered deck");
	}
	
	public int[][] getNewOrderedDeck(){
		
		// Returns the array itself, not a copy; ShuffledDeck reorders it in place.
		return deckRef;
	}


}
