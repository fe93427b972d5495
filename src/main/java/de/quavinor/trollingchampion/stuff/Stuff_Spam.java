/*
 * Copies numbered fields from Data into two collections: onSpamMessage adds the sixty message
 * fields to spammessage, and onSpamColor adds the sixteen color fields to spamcolor, each in
 * ascending field number. Neither method clears or checks its target first, so what a second call
 * leaves behind depends on the collection type declared in Data.
 */
package de.quavinor.trollingchampion.stuff;

import de.quavinor.trollingchampion.data.Data;

public class Stuff_Spam {

	/**
	 * The annotation only mutes a warning and changes nothing at run time.
	 */
	@SuppressWarnings("static-access")
	public static void onSpamMessage(){
		// Each add stores the reference the field holds at this moment, so reassigning
		// spamcommandmessage1 later does not change what spammessage already contains.
		Data.spammessage.add(Data.spamcommandmessage1);
		Data.spammessage.add(Data.spamcommandmessage2);
		Data.spammessage.add(Data.spamcommandmessage3);
		Data.spammessage.add(Data.spamcommandmessage4);
		Data.spammessage.add(Data.spamcommandmessage5);
		Data.spammessage.add(Data.spamcommandmessage6);
		Data.spammessage.add(Data.spamcommandmessage7);
		Data.spammessage.add(Data.spamcommandmessage8);
		Data.spammessage.add(Data.spamcommandmessage9);
		Data.spammessage.add(Data.spamcommandmessage10);
		Data.spammessage.add(Data.spamcommandmessage11);
		Data.spammessage.add(Data.spamcommandmessage12);
		Data.spammessage.add(Data.spamcommandmessage13);
		Data.spammessage.add(Data.spamcommandmessage14);
		Data.spammessage.add(Data.spamcommandmessage15);
		Data.spammessage.add(Data.spamcommandmessage16);
		Data.spammessage.add(Data.spamcommandmessage17);
		Data.spammessage.add(Data.spamcommandmessage18);
		Data.spammessage.add(Data.spamcommandmessage19);
		Data.spammessage.add(Data.spamcommandmessage20);
		Data.spammessage.add(Data.spamcommandmessage21);
		Data.spammessage.add(Data.spamcommandmessage22);
		Data.spammessage.add(Data.spamcommandmessage23);
		Data.spammessage.add(Data.spamcommandmessage24);
		Data.spammessage.add(Data.spamcommandmessage25);
		Data.spammessage.add(Data.spamcommandmessage26);
		Data.spammessage.add(Data.spamcommandmessage27);
		Data.spammessage.add(Data.spamcommandmessage28);
		Data.spammessage.add(Data.spamcommandmessage29);
		Data.spammessage.add(Data.spamcommandmessage30);
		Data.spammessage.add(Data.spamcommandmessage31);
		Data.spammessage.add(Data.spamcommandmessage32);
		Data.spammessage.add(Data.spamcommandmessage33);
		Data.spammessage.add(Data.spamcommandmessage34);
		Data.spammessage.add(Data.spamcommandmessage35);
		Data.spammessage.add(Data.spamcommandmessage36);
		Data.spammessage.add(Data.spamcommandmessage37);
		Data.spammessage.add(Data.spamcommandmessage38);
		Data.spammessage.add(Data.spamcommandmessage39);
		Data.spammessage.add(Data.spamcommandmessage40);
		Data.spammessage.add(Data.spamcommandmessage41);
		Data.spammessage.add(Data.spamcommandmessage42);
		Data.spammessage.add(Data.spamcommandmessage43);
		Data.spammessage.add(Data.spamcommandmessage44);
		Data.spammessage.add(Data.spamcommandmessage45);
		Data.spammessage.add(Data.spamcommandmessage46);
		Data.spammessage.add(Data.spamcommandmessage47);
		Data.spammessage.add(Data.spamcommandmessage48);
		Data.spammessage.add(Data.spamcommandmessage49);
		Data.spammessage.add(Data.spamcommandmessage50);
		Data.spammessage.add(Data.spamcommandmessage51);
		Data.spammessage.add(Data.spamcommandmessage52);
		Data.spammessage.add(Data.spamcommandmessage53);
		Data.spammessage.add(Data.spamcommandmessage54);
		Data.spammessage.add(Data.spamcommandmessage55);
		Data.spammessage.add(Data.spamcommandmessage56);
		Data.spammessage.add(Data.spamcommandmessage57);
		Data.spammessage.add(Data.spamcommandmessage58);
		Data.spammessage.add(Data.spamcommandmessage59);
		// Field 60 is the last one added; a new message field only reaches spammessage if a
		// matching add line is written here.
		Data.spammessage.add(Data.spamcommandmessage60);
	}
	
	/**
	 * Same pattern as onSpamMessage, for the sixteen color fields.
	 */
	@SuppressWarnings("static-access")
	public static void onSpamColor(){
		// Colors go in from spamcommandcolor1 upward, so if spamcolor is a list, color 1 sits at
		// index 0 and color 16 at index 15.
		Data.spamcolor.add(Data.spamcommandcolor1);
		Data.spamcolor.add(Data.spamcommandcolor2);
		Data.spamcolor.add(Data.spamcommandcolor3);
		Data.spamcolor.add(Data.spamcommandcolor4);
		Data.spamcolor.add(Data.spamcommandcolor5);
		Data.spamcolor.add(Data.spamcommandcolor6);
		Data.spamcolor.add(Data.spamcommandcolor7);
		Data.spamcolor.add(Data.spamcommandcolor8);
		Data.spamcolor.add(Data.spamcommandcolor9);
		Data.spamcolor.add(Data.spamcommandcolor10);
		Data.spamcolor.add(Data.spamcommandcolor11);
		Data.spamcolor.add(Data.spamcommandcolor12);
		Data.spamcolor.add(Data.spamcommandcolor13);
		Data.spamcolor.add(Data.spamcommandcolor14);
		Data.spamcolor.add(Data.spamcommandcolor15);
		// After this line spamcolor holds each of the sixteen added values alongside anything it
		// already held.
		Data.spamcolor.add(Data.spamcommandcolor16);
	}
}
