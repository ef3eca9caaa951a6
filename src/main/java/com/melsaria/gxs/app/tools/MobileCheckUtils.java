/*
 * Validates a phone number against a regular expression chosen by its country code. The table is
 * filled once in the constructor and only read after that.
 */
package com.melsaria.gxs.app.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileCheckUtils {
    private Map<String, String> phoneCodeMap = new HashMap<>();

    public MobileCheckUtils() {
        init();
    }

    private void init() {
        phoneCodeMap.put("86", "^(\\+?0?86\\-?)?1[345789]\\d{9}$");
        phoneCodeMap.put("886", "^(\\+?886\\-?|0)?9\\d{8}$");
        phoneCodeMap.put("852", "^(\\+?852\\-?)?[569]\\d{3}\\-?\\d{4}$");
        phoneCodeMap.put("001", "^(\\+?1)?[2-9]\\d{2}[2-9](?!11)\\d{6}$");
        phoneCodeMap.put("44", "^(\\+?44|0)7\\d{9}$");
        phoneCodeMap.put("61", "^(\\+?61|0)4\\d{8}$");
        phoneCodeMap.put("91", "^(\\+?91|0)?[789]\\d{9}$");
    }

    /**
     * Unknown country codes pass as valid. The number gets a "+" prefix before a full match, so
     * code "86" with "8613812345678" tests "+8613812345678", which matches.
     */
    public boolean check(String countryCode, String phone) {
        if (!phoneCodeMap.containsKey(countryCode)) {
            return true;
        }
        String patten = phoneCodeMap.get(countryCode);
        String realNumber = "+" + phone;
        Pattern pattern = Pattern.compile(patten);
        Matcher matcher = pattern.matcher(realNumber);
        return matcher.matches();
    }
}
