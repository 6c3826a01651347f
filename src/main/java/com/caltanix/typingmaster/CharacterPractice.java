/*
 * WordPractice variant whose getText picks wordSource's Hindi or plain character string for the
 * given id.
 */
package com.caltanix.typingmaster;

/**
 * Word practice on the character texts: one character at a time.
 */
public class CharacterPractice extends WordPractice {

    @Override
    public String getText(boolean hindi, int id) {
        return hindi ? wordSource.getHindiCharStr(id) : wordSource.getCharStr(id);
    }
}
