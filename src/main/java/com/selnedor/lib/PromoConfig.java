/*
 * Holds a shared static list of promoted AppItem entries plus several preference key names and
 * default settings. fillApps rebuilds the list from a fixed table each time
 * AdsManager.startLoadingApps runs. The list is public and mutable, so any class can read or
 * change it between refills.
 */
package com.selnedor.lib;

import com.selnedor.lib.model.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotion configuration with app list and keys
 */
public final class PromoConfig {


    /**
     * Raw list shared across the library; it stays empty until fillApps runs for the first time.
     */
    public static List apps = new ArrayList();
    public static String rateExitKey = "ssa_rate_exit";
    public static String adsFreeDateKey = "ssa_ads_free_date";
    public static String adsOnKey = "ass_ads_on";
    public static String askRateKey = "ssa_ask_rate";
    public static String loadApps = "ssa_rate_delay";
    public static String ratedKey = "ssa_rated";
    public static boolean adsEnabled = true;
    /**
     * A plain int field starting at 120.
     */
    public static int delaySeconds = 120;

    /**
     * Always produces the same 65 entries in the same order. The first constructor argument is the
     * string of the entry's position, so get(10) has id "10".
     */
    public static void fillApps() {
        // Clearing first makes repeated calls replace the contents, so the list size stays 65
        // instead of growing.
        apps.clear();
        // The third constructor argument is empty for every entry in this table.
        apps.add(new AppItem("0", "com.selnedor.app.flashlight", "", "flash"));
        apps.add(new AppItem("1", "com.selnedor.app.magicmirror", "", "mirror"));
        apps.add(new AppItem("2", "com.selnedor.app.makeupmirror", "", "mirror"));
        apps.add(new AppItem("3", "com.selnedor.app.compass", "", "compass"));
        apps.add(new AppItem("4", "com.selnedor.app.compasspt", "", "compass_pt"));
        apps.add(new AppItem("5", "com.abox.swiss.knife", "", "smartbox"));
        apps.add(new AppItem("6", "com.selnedor.app.bubble", "", "bubble"));
        apps.add(new AppItem("7", "com.selnedor.app.tuvi12giap", "", "tuvi"));
        apps.add(new AppItem("8", "com.lich.van.nien", "", "lvs"));
        apps.add(new AppItem("9", "com.selnedor.app.secrethoroscope", "", "12cung"));
        apps.add(new AppItem("10", "com.ss.chuctet.sms", "", "lovesms"));
        apps.add(new AppItem("11", "com.tsa.app.flashlight", "", "flash"));
        apps.add(new AppItem("12", "com.pro.app.compass", "", "compass_360pro"));
        apps.add(new AppItem("13", "com.tsa.app.bubble", "", "bubble"));
        apps.add(new AppItem("14", "com.tsa.app.lovesms", "", "lovesms"));
        apps.add(new AppItem("15", "com.tsa.app.vietaudio", "", "lovesms"));
        apps.add(new AppItem("16", "com.ss.cung.hoangdao.pro", "", "hoangdao"));
        apps.add(new AppItem("17", "com.tntvn.studio.app.lichvansu", "", "lvs"));
        // Some package strings appear twice, for example entries 13 and 18, 11 and 19, and 21 and
        // 32. Each copy is kept as a separate entry with its own id.
        apps.add(new AppItem("18", "com.tsa.app.bubble", "", "bubble"));
        apps.add(new AppItem("19", "com.tsa.app.flashlight", "", "flash"));
        apps.add(new AppItem("20", "com.tsa.app.compass", "", "compass"));
        apps.add(new AppItem("21", "com.tsa.app.smarttoolbox", "", "smartbox"));
        apps.add(new AppItem("22", "com.tntvn.studio.app.vankhan", "", "lvs"));
        apps.add(new AppItem("23", "com.selnedor.app.vankhan", "", "lvs"));
        apps.add(new AppItem("24", "com.selnedor.app.tuthuocviet", "", "tuthuoc"));
        apps.add(new AppItem("25", "com.selnedor.app.antimosquitor", "", "antimos"));
        // Entries 26 to 31 and entry 36 pass an empty fourth argument.
        apps.add(new AppItem("26", "com.nextstudio.game.floppy", "", ""));
        apps.add(new AppItem("27", "com.nextapp.apps.depvl", "", ""));
        apps.add(new AppItem("28", "com.nextapp.app.stupidbird", "", ""));
        apps.add(new AppItem("29", "com.selnedor.app.flashoncall", "", ""));
        apps.add(new AppItem("30", "com.selnedor.app.slocker", "", ""));
        apps.add(new AppItem("31", "com.nextapp.haivl", "", ""));
        apps.add(new AppItem("32", "com.tsa.app.smarttoolbox", "", "smartbox"));
        apps.add(new AppItem("33", "com.selnedor.app.antimosquitorpro", "", "antimos"));
        apps.add(new AppItem("34", "com.sss.root.checker.pro", "", "root_checker"));
        apps.add(new AppItem("35", "com.proapp.pro.app.compasspt", "", "compass_pt"));
        apps.add(new AppItem("36", "com.selnedor.app.appmanager", "", ""));
        apps.add(new AppItem("37", "com.proapp.pro.app.antimosquitor", "", "antimos"));
        apps.add(new AppItem("38", "com.ss.app.dapan.dhbc.pro", "", "dapan"));
        apps.add(new AppItem("39", "com.selnedor.app.duoihinh", "", "duoihinh"));
        apps.add(new AppItem("40", "com.selnedor.app.camera3600", "", "camera360"));
        apps.add(new AppItem("41", "com.gamev.thuthach.trieuphu", "", "altp"));
        apps.add(new AppItem("42", "com.gamev.eggshoot.bubble", "", "eggshoot"));
        apps.add(new AppItem("43", "com.ringtonedroid", "", "ringtone"));
        apps.add(new AppItem("44", "com.camera.baby.photo.frame.pro", "", "baby_frame"));
        apps.add(new AppItem("45", "com.camera.christmas.photo.frame.pro", "", "christmas_frame"));
        apps.add(new AppItem("46", "com.camera.love.photo.frame.pro", "", "love_frame"));
        apps.add(new AppItem("47", "com.camera.wedding.photo.frame.pro", "", "wedding_frame"));
        apps.add(new AppItem("48", "com.camera.halloween.photo.frame.pro", "", "halloween_frame"));
        apps.add(new AppItem("49", "com.camera.autumn.photo.frame.pro", "", "autumn_frame"));
        apps.add(new AppItem("50", "com.camera.heart.photo.frame.pro", "", "heart_frame"));
        apps.add(new AppItem("51", "com.camera.womanday.photo.frame.pro", "", "womanday_frame"));
        apps.add(new AppItem("52", "com.camera.holiday.photo.frame.pro", "", "holiday_frame"));
        apps.add(new AppItem("53", "com.camera.summer.photo.frame.pro", "", "summer_frame"));
        apps.add(new AppItem("54", "com.camera.funny.photo.frame.pro", "", "funny_frame"));
        apps.add(new AppItem("55", "com.camera.facechanger.photo.frame.pro", "", "facechanger_frame"));
        apps.add(new AppItem("56", "com.camera.flower.photo.frame.pro", "", "flower_frame"));
        apps.add(new AppItem("57", "com.camera.meme.photo.frame.pro", "", "meme_frame"));
        apps.add(new AppItem("58", "com.camera.hoarding.photo.frame.pro", "", "hoading_frame"));
        apps.add(new AppItem("59", "com.camera.valentine.photo.frame.pro", "", "valentine_frame"));
        apps.add(new AppItem("60", "com.camera.star.photo.frame.pro", "", "star_frame"));
        apps.add(new AppItem("61", "com.funny.camera.pro", "", "funycam_frame"));
        apps.add(new AppItem("62", "com.winter.photo.frame.pro", "", "winter_frame"));
        apps.add(new AppItem("63", "com.spring.photo.frame.pro", "", "spring_frame"));
        // The last id is "64", so a refill always ends at index 64.
        apps.add(new AppItem("64", "com.gamev.eggshoot.bubble.shoot", "", "eggshoot"));
    }

}
