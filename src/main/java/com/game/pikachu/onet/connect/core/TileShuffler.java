package com.game.pikachu.onet.connect.core;

import java.util.Random;

/**
 * TileShuffler
 * 
 * Responsible for generating and shuffling the tile board for Pikachu Connect.
 * Ensures all numbers exist in pairs, and returns a randomized layout.
 */
public final class TileShuffler {
	
	/**
	 * Holds the last generated board; each generateTiles call replaces it.
	 */
	public static int[] tiles = new int[96];
	
	/**
	 * Generates a shuffled tile array of the given size.
	 * The array contains values from 1..totalNumbers, each placed in both halves.
	 * The randomization logic assigns each index a random, distinct source slot.
	 *
	 * @param numberOfTiles   Total tiles to be used
	 * @param totalNumbers    Number of distinct tile values
	 * @return Shuffled tile array
	 */
	public static int[] generateTiles(int numberOfTiles, int totalNumbers){
		
		// Initialize tiles array
		
		tiles = new int[numberOfTiles];
		
		//Populate mirrored values into tiles
		for(int a = 0;a<numberOfTiles/2;a++){
			
			// Values cycle 1..totalNumbers; with 8 tiles and 3 values the first half is 1,2,3,1
			// and the second half repeats it, so every value comes in pairs.
			tiles[a] = (a % totalNumbers) + 1;
			tiles[a + numberOfTiles/2] = tiles[a];
		}
	
		// Build a random permutation of indices
		
		int maxIndex = tiles.length;
		int[] indexArray = new int[maxIndex];
		int count = 0;
		Random generator = new Random();
		
		int filledCount = 0;
		// Rejection sampling: a repeated index is drawn again, so the loop slows down as the array
		// fills and costs about n squared comparisons.
		while(filledCount < maxIndex){
			
			boolean found = false;
			int val = generator.nextInt(maxIndex);
			// This modulo changes nothing, since nextInt already stays below maxIndex.
			val = val%maxIndex;
			
			//
			// Skip indices that were already taken
			//
			
			if(filledCount>0){				
				for(int x = 0;x<filledCount;x++){
					int value = indexArray[x];
					if(val == value){						
						found = true;
						break;
					}					
				}
			}			
			
			if(!found){
				indexArray[count] = val;
				filledCount++;
				count ++;
			}
		}
		
		
		int[] shuffledOrder = new int[tiles.length];
		
		for(int a = 0; a<tiles.length;a++){
			// Each output slot takes a distinct source slot, so the pairs are kept and only their
			// order changes.
			shuffledOrder[a] =  tiles[indexArray[a]];
		}
		
		tiles = shuffledOrder;
		
		return shuffledOrder;
	}

}
