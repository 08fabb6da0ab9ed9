/*
 * Holds two fixed pools of short phrases, greetings and encouragements, which the constructor
 * fills once. Callers can take a whole list or one entry picked at random.
 */
package com.example.geo_bg;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AvatarMessages {
    List<String> greetings = new ArrayList<String>();
    List<String> encouragements = new ArrayList<String>();

    /**
     * The constructor gives greetings 21 entries and encouragements 6. The random pickers need
     * both lists to be non-empty.
     */
    public AvatarMessages() {
        greetings.add("Hello, friend");
        greetings.add("Welcome back");
        greetings.add("Let's have fun");
        greetings.add("Hello, sunshine!");
        greetings.add("Howdy, partner!");
        greetings.add("Peek-a-boo!");
        greetings.add("Hey there");
        greetings.add("Hi");
        greetings.add("I come in peace");
        greetings.add("Ahoy, matey");
        greetings.add("Hiya");
        greetings.add("GOOOOOD MORNING");
        greetings.add("Whaddup");
        greetings.add("Yo");
        greetings.add("Aloha");
        greetings.add("Hola");
        greetings.add("Que pasa");
        greetings.add("Bonjour");
        greetings.add("Hallo");
        greetings.add("Ciao");
        greetings.add("Konnichiwa");
        encouragements.add("Good game");
        encouragements.add("You can do it");
        encouragements.add("I believe in you");
        encouragements.add("Goooood job");
        encouragements.add("You are doing great");
        encouragements.add("Keep going");
    }

    /**
     * Returns the live list, not a copy, so anything a caller adds or removes also changes what
     * the random pickers can return.
     */
    public List<String> getGreetings() {
        return greetings;
    }

    public List<String> getEncouragements() {
        return encouragements;
    }

    /**
     * Builds a fresh Random on each call and draws an index from 0 to size minus one; with 21
     * greetings, nextInt(21) yields 0 to 20. A list emptied through the getter would make nextInt
     * throw IllegalArgumentException.
     */
    public String getRandomGreetings() {
        Random r = new Random();
        return greetings.get(r.nextInt(greetings.size()));
    }

    public String getRandomEncouragements() {
        Random r = new Random();
        return encouragements.get(r.nextInt(encouragements.size()));
    }
}
