/*
 * Fills Data's ranx and ranz with 1 to 14 and rany with 1 to 3, one method each.
 */
package de.quavinor.trollingchampion.stuff;

import de.quavinor.trollingchampion.data.Data;

public class Stuff_Crazy {

	@SuppressWarnings("static-access")
	public static void createRanX() {
		for(int i = 1;i < 15;i++){
			Data.ranx.add(i);
		}
	}

	@SuppressWarnings("static-access")
	public static void createRanY() {
		// Upper bound is exclusive: i < 4 gives 1, 2, 3.
		for(int i = 1;i < 4;i++){
			Data.rany.add(i);
		}
	}

	@SuppressWarnings("static-access")
	public static void createRanZ() {
		for(int i = 1;i < 15;i++){
			Data.ranz.add(i);
		}
	
		
	}
}
