/*
 * Holds the shop catalogue as four lists, one per item kind. Each add method builds an item from a
 * name, a drawable resource id and a price and appends it, so the order is insertion order and
 * duplicates are kept.
 */
package com.example.geo_bg;

import java.util.ArrayList;

public class ShopItems {

    //this class keeps the array lists of all the different UI items in the game
    ArrayList<UIbackground> uibackgrounds = null;
    ArrayList<GameBackground> gameBackgrounds = null;
    ArrayList<ButtonDesign> buttonDesigns = null;
    ArrayList<Avatar> avatars = null;


    /**
     * The lists start empty, so the null initializers are always replaced before any other method
     * can run.
     */
    public ShopItems() {
        this.uibackgrounds = new ArrayList<>();
        this.gameBackgrounds = new ArrayList<>();
        this.buttonDesigns = new ArrayList<>();
        this.avatars = new ArrayList<>();
    }

    /**
     * The getters return the live lists, not copies, so changes a caller makes to them show up
     * here.
     */
    public ArrayList<UIbackground> getUibackgrounds() {
        return uibackgrounds;
    }

    public ArrayList<GameBackground> getGameBackgrounds() {
        return gameBackgrounds;
    }

    public ArrayList<ButtonDesign> getButtonDesigns() {
        return buttonDesigns;
    }

    public ArrayList<Avatar> getAvatars() {
        return avatars;
    }

    public void addNewUIbackground(String name, int resourceId, int price){
        UIbackground item = new UIbackground(name, resourceId, price);
        uibackgrounds.add(item);
    }

    public void addNewGamebackground(String name, int resourceId, int price){
        GameBackground item = new GameBackground(name, resourceId, price);
        gameBackgrounds.add(item);
    }

    public void addNewButtonDesign(String name, int resourceId, int price){
        ButtonDesign item = new ButtonDesign(name, resourceId, price);
        buttonDesigns.add(item);
    }

    public void addNewAvatar(String name, int resourceId, int price){
        Avatar item = new Avatar(name, resourceId, price);
        avatars.add(item);
    }
}
