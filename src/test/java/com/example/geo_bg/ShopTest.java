/*
 * Robolectric tests of the four shop pages, one Page per shop page. buyAndSelect funds a page with
 * the second item's price plus 100 coins and opens the page from home through the shop. It
 * previews, buys and selects the item, following each restart of the page through Screens.next.
 * The purchase tests then build other screens to see the stored selection applied there. The last
 * test checks that one coin short leaves the coins, the ownership flag and the page unchanged.
 */
package com.example.geo_bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** One shop page, by its second item: what it is called, costs and shows, and where it goes. */
    private static final class Page {
        Class<? extends Activity> type;
        /**
         * Id of the shop button that opens this page.
         */
        int redirect;
        /**
         * The coin text view, the label placed before the number, and the preference key of the
         * coins this page spends.
         */
        int coinsView;
        String coinsLabel;
        String coinsKey;
        /**
         * Ids of the second item's name, price and buy-or-select button.
         */
        int name;
        int price;
        int button;
        /**
         * Button of the first item, owned from the start.
         */
        int firstButton;
        /**
         * Preference keys of the second item's ownership flag and of the page's current selection.
         */
        String owned;
        String selected;
        /**
         * Drawable of the second item and the view that previews it.
         */
        int item;
        int preview;
        String itemName;
        int itemPrice;
    }

    /**
     * A fresh home screen, then the shop, then the page, as a player would reach it.
     */
    private static Activity openFromHome(Page page) {
        Games games = Robolectric.buildActivity(Games.class).setup().get();
        Shop shop = Screens.tap(games, R.id.shopBTN, Shop.class);
        return Screens.tap(shop, page.redirect, page.type);
    }

    /** Previews, buys and selects the page's second item, and returns the page reopened after that. */
    private static Activity buyAndSelect(Page page) {
        // Exactly 100 coins are left after buying, for example 1000 + 100 = 1100 for the avatar,
        // leaving 100.
        Screens.prefs().edit().putInt(page.coinsKey, page.itemPrice + 100).commit();
        Activity activity = openFromHome(page);
        assertEquals(page.itemName, Screens.text(activity, page.name));
        assertEquals(String.valueOf(page.itemPrice), Screens.text(activity, page.price));
        // Tapping the name only previews the item; the button still reads BUY.
        activity.findViewById(page.name).performClick();
        assertEquals(page.item, Screens.background(activity, page.preview));
        assertEquals("BUY", Screens.text(activity, page.button));

        // Buying finishes the page and starts a fresh one; the null check after it shows that only
        // one screen was started.
        activity.findViewById(page.button).performClick();
        assertTrue(activity.isFinishing());
        Activity bought = Screens.next(activity, page.type);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(100, Screens.prefs().getInt(page.coinsKey, 0));
        // The label and the balance are joined directly, for example "Region Coins: 100".
        assertEquals(page.coinsLabel + 100, Screens.text(bought, page.coinsView));
        assertEquals("Select", Screens.text(bought, page.button));

        // Selecting stores the item's drawable id under the page's selection key and restarts the
        // page again.
        bought.findViewById(page.button).performClick();
        assertEquals(page.item, Screens.prefs().getInt(page.selected, 0));
        Activity selected = Screens.next(bought, page.type);
        assertEquals(page.item, Screens.background(selected, page.preview));
        return selected;
    }

    private static Page uiBackgrounds() {
        Page page = new Page();
        page.type = UIbacgroundsShopPage.class;
        page.redirect = R.id.uibackgroundShopRedirect;
        page.coinsView = R.id.UIbackgroundcoins;
        // Each page spends a different quiz's coins: UI backgrounds use capital coins, game
        // backgrounds flag coins, buttons currency coins and avatars region coins.
        page.coinsLabel = "Capital Coins: ";
        page.coinsKey = "capitalsCoins";
        page.name = R.id.UIbackgroundName2;
        page.price = R.id.UIbackgroundPrice2;
        page.button = R.id.UIbackgroundButton2;
        page.firstButton = R.id.UIbackgroundButton1;
        page.owned = "uiItem2";
        page.selected = "uiBackgroundSelected";
        page.item = R.drawable.summertimebg;
        page.preview = R.id.uibackgroundShopPage;
        page.itemName = "Summer Time";
        page.itemPrice = 400;
        return page;
    }

    private static Page gameBackgrounds() {
        Page page = new Page();
        page.type = GameBacgroundsShopPage.class;
        page.redirect = R.id.gameBackgroundShopRedirect;
        page.coinsView = R.id.gamebackgroundcoins;
        page.coinsLabel = "Flag Coins: ";
        page.coinsKey = "flagsCoins";
        page.name = R.id.gamebackgroundName2;
        page.price = R.id.gamebackgroundPrice2;
        page.button = R.id.gamebackgroundButton2;
        page.firstButton = R.id.gamebackgroundButton1;
        page.owned = "gameItem2";
        page.selected = "gameBackgroundSelected";
        page.item = R.drawable.gradient2_list;
        page.preview = R.id.gamebackgroundShopPage;
        page.itemName = "Sky";
        page.itemPrice = 800;
        return page;
    }

    private static Page buttons() {
        Page page = new Page();
        page.type = ButtonsShopPage.class;
        page.redirect = R.id.buttonsShopRedirect;
        page.coinsView = R.id.buttonBackgroundShopcoins;
        page.coinsLabel = "Currency Coins: ";
        page.coinsKey = "currenciesCoins";
        page.name = R.id.buttonBackgroundShopName2;
        page.price = R.id.buttonBackgroundShopPrice2;
        page.button = R.id.buttonBackgroundShopButton2;
        page.firstButton = R.id.buttonBackgroundShopButton1;
        page.owned = "buttonItem2";
        page.selected = "buttonBackgroundSelected";
        page.item = R.drawable.buttonshapemegatrone;
        page.preview = R.id.previewButtonSample;
        page.itemName = "MegaTrone";
        page.itemPrice = 400;
        return page;
    }

    private static Page avatars() {
        Page page = new Page();
        page.type = AvatarsShopPage.class;
        page.redirect = R.id.avatarsShopRedirect;
        page.coinsView = R.id.avatarcoins;
        page.coinsLabel = "Region Coins: ";
        page.coinsKey = "regionsCoins";
        page.name = R.id.avatarName2;
        page.price = R.id.avatarPrice2;
        page.button = R.id.avatarButton2;
        page.firstButton = R.id.avatarButton1;
        page.owned = "avatarItem2";
        page.selected = "avatarSelected";
        page.item = R.drawable.parrot;
        page.preview = R.id.avatarPreview;
        page.itemName = "Polly";
        page.itemPrice = 1000;
        return page;
    }

    @Test
    public void aBoughtAndSelectedUiBackgroundShowsOnTheMenus() {
        buyAndSelect(uiBackgrounds());
        CitiesModes menu = Robolectric.buildActivity(CitiesModes.class).setup().get();
        // The menu screens read uiBackgroundSelected when they are built.
        assertEquals(R.drawable.summertimebg, Screens.background(menu, R.id.citiesModesScreen));
    }

    @Test
    public void aBoughtAndSelectedGameBackgroundAnimatesTheGames() {
        Activity page = buyAndSelect(gameBackgrounds());
        // The selected game background is an AnimationDrawable that the shop page has started.
        assertTrue(((AnimationDrawable) page.findViewById(R.id.gamebackgroundShopPage).getBackground()).isRunning());
        // The city game needs a country extra to build its quiz.
        CitiesRegion game = Robolectric.buildActivity(CitiesRegion.class,
                new Intent().putExtra("country", "UK")).setup().get();
        assertEquals(R.drawable.gradient2_list, Screens.background(game, R.id.citiesregion));
    }

    @Test
    public void aBoughtAndSelectedButtonStyleShowsOnEveryThemedButton() {
        buyAndSelect(buttons());
        Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
        // The shop's own buttons take the selected style, as do the buttons on the home screen.
        assertEquals(R.drawable.buttonshapemegatrone, Screens.background(shop, R.id.avatarsShopRedirect));
        Games games = Robolectric.buildActivity(Games.class).setup().get();
        assertEquals(R.drawable.buttonshapemegatrone, Screens.background(games, R.id.currency));
    }

    @Test
    public void aBoughtAndSelectedAvatarGreetsOnTheHomeScreen() {
        buyAndSelect(avatars());
        Games games = Robolectric.buildActivity(Games.class).setup().get();
        assertEquals(R.drawable.parrot, Screens.background(games, R.id.avatarHello));
    }

    @Test
    public void withTooFewCoinsNothingIsBoughtAndTheFirstItemIsOwnedFromTheStart() {
        for (Page page : new Page[]{uiBackgrounds(), gameBackgrounds(), buttons(), avatars()}) {
            // Each page gets one coin less than its second item costs; the keys differ per page,
            // so values left by earlier pages do not interfere.
            Screens.prefs().edit().putInt(page.coinsKey, page.itemPrice - 1).commit();
            Activity activity = openFromHome(page);
            // The first item reads Select with nothing bought.
            assertEquals("Select", Screens.text(activity, page.firstButton));
            activity.findViewById(page.button).performClick();
            // The refusal shows a toast; the page neither finishes nor starts a new screen, keeps
            // the coins, leaves the ownership flag at its default false and still reads BUY.
            assertEquals("Not enough money", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(page.itemPrice - 1, Screens.prefs().getInt(page.coinsKey, 0));
            assertFalse(Screens.prefs().getBoolean(page.owned, false));
            assertEquals("BUY", Screens.text(activity, page.button));
        }
    }
}
