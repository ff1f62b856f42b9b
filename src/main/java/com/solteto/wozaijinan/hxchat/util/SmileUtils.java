/*
 * Maps each face code string to a drawable and shows the codes in a text as pictures. The static
 * block registers every code twice: once in CODES for exact lookup by containsKey, and once as a
 * literal regex pattern in EMOTICONS for searching. Both maps keep insertion order, so addSmiles
 * tries ee_1 first and ee_35 last. getSmiledText wraps the text in a new Spannable and passes it
 * to addSmiles, which lays an ImageSpan over each match.
 */
package com.solteto.wozaijinan.hxchat.util;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.solteto.wozaijinan.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat faces: each ee_N field is the text code of face N (what a message carries), and
 * getSmiledText shows each code in a text as its picture. The chat screen reads the fields by
 * name.
 */
public class SmileUtils {
	/**
	 * Codes match literally, brackets included, so a message must hold the exact string, e.g.
	 * "[:D]".
	 */
	public static final String ee_1 = "[):]";
	public static final String ee_2 = "[:D]";
	public static final String ee_3 = "[;)]";
	public static final String ee_4 = "[:-o]";
	public static final String ee_5 = "[:p]";
	public static final String ee_6 = "[(H)]";
	public static final String ee_7 = "[:@]";
	public static final String ee_8 = "[:s]";
	public static final String ee_9 = "[:$]";
	public static final String ee_10 = "[:(]";
	public static final String ee_11 = "[:\'(]";
	public static final String ee_12 = "[:|]";
	public static final String ee_13 = "[(a)]";
	public static final String ee_14 = "[8o|]";
	public static final String ee_15 = "[8-|]";
	public static final String ee_16 = "[+o(]";
	public static final String ee_17 = "[<o)]";
	public static final String ee_18 = "[|-)]";
	public static final String ee_19 = "[*-)]";
	public static final String ee_20 = "[:-#]";
	public static final String ee_21 = "[:-*]";
	public static final String ee_22 = "[^o)]";
	public static final String ee_23 = "[8-)]";
	public static final String ee_24 = "[(|)]";
	public static final String ee_25 = "[(u)]";
	public static final String ee_26 = "[(S)]";
	public static final String ee_27 = "[(*)]";
	public static final String ee_28 = "[(#)]";
	public static final String ee_29 = "[(R)]";
	public static final String ee_30 = "[({)]";
	public static final String ee_31 = "[(})]";
	public static final String ee_32 = "[(k)]";
	public static final String ee_33 = "[(F)]";
	public static final String ee_34 = "[(W)]";
	public static final String ee_35 = "[(D)]";

	private static final Spannable.Factory SPANNABLE_FACTORY = Spannable.Factory.getInstance();
	/**
	 * Iterated in registration order; where matches of two codes overlap partly, the span set
	 * first blocks the later match.
	 */
	private static final Map<Pattern, Integer> EMOTICONS = new LinkedHashMap<Pattern, Integer>();
	private static final Map<String, Integer> CODES = new LinkedHashMap<String, Integer>();

	static {
		put(ee_1, R.drawable.ee_1);
		put(ee_2, R.drawable.ee_2);
		put(ee_3, R.drawable.ee_3);
		put(ee_4, R.drawable.ee_4);
		put(ee_5, R.drawable.ee_5);
		put(ee_6, R.drawable.ee_6);
		put(ee_7, R.drawable.ee_7);
		put(ee_8, R.drawable.ee_8);
		put(ee_9, R.drawable.ee_9);
		put(ee_10, R.drawable.ee_10);
		put(ee_11, R.drawable.ee_11);
		put(ee_12, R.drawable.ee_12);
		put(ee_13, R.drawable.ee_13);
		put(ee_14, R.drawable.ee_14);
		put(ee_15, R.drawable.ee_15);
		put(ee_16, R.drawable.ee_16);
		put(ee_17, R.drawable.ee_17);
		put(ee_18, R.drawable.ee_18);
		put(ee_19, R.drawable.ee_19);
		put(ee_20, R.drawable.ee_20);
		put(ee_21, R.drawable.ee_21);
		put(ee_22, R.drawable.ee_22);
		put(ee_23, R.drawable.ee_23);
		put(ee_24, R.drawable.ee_24);
		put(ee_25, R.drawable.ee_25);
		put(ee_26, R.drawable.ee_26);
		put(ee_27, R.drawable.ee_27);
		put(ee_28, R.drawable.ee_28);
		put(ee_29, R.drawable.ee_29);
		put(ee_30, R.drawable.ee_30);
		put(ee_31, R.drawable.ee_31);
		put(ee_32, R.drawable.ee_32);
		put(ee_33, R.drawable.ee_33);
		put(ee_34, R.drawable.ee_34);
		put(ee_35, R.drawable.ee_35);
	}

	private static void put(String code, int resource) {
		CODES.put(code, resource);
		// Pattern.quote makes characters such as (, ), |, * and $ in the codes match as themselves
		// instead of as regex syntax.
		EMOTICONS.put(Pattern.compile(Pattern.quote(code)), resource);
	}

	/** Replaces each face code in the text with its picture; true when any was replaced. */
	public static boolean addSmiles(Context context, Spannable spannable) {
		boolean hasChanges = false;
		for (Map.Entry<Pattern, Integer> entry : EMOTICONS.entrySet()) {
			Matcher matcher = entry.getKey().matcher(spannable);
			// Each match is checked against picture spans already in its range: spans lying wholly
			// inside the match are removed so the new span replaces them, while any span that
			// reaches outside the match blocks this match and leaves that text unchanged.
			while (matcher.find()) {
				boolean set = true;
				for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
					if (spannable.getSpanStart(span) >= matcher.start()
							&& spannable.getSpanEnd(span) <= matcher.end()) {
						spannable.removeSpan(span);
					} else {
						set = false;
						break;
					}
				}
				// hasChanges turns true at the first span set and stays so; a text with no codes
				// returns false and gets no spans.
				if (set) {
					hasChanges = true;
					// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the
					// picture.
					spannable.setSpan(new ImageSpan(context, entry.getValue()), matcher.start(),
							matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return hasChanges;
	}

	public static Spannable getSmiledText(Context context, CharSequence text) {
		// The spans go on this new Spannable, which is what the caller gets back.
		Spannable spannable = SPANNABLE_FACTORY.newSpannable(text);
		addSmiles(context, spannable);
		return spannable;
	}

	/**
	 * Exact lookup of a whole code, e.g. "[:D]" is found but ":D" is not.
	 */
	public static boolean containsKey(String key) {
		return CODES.containsKey(key);
	}
}
