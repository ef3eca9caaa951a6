/*
 * Spells a non-negative int with the numerals in nums and the place units in units. It walks the
 * decimal digits from the left and collapses runs of zeros into a single nums[0].
 */
package com.melsaria.gxs.app.tools;

public class NumberToZnStr {
    public static String num2Chinese(int ii) {
        String num = new String(ii + "");
        String chineseNumber = "";
        String[] units = {"\u5341", "\u767e", "\u5343", "\u4e07", "\u5341", "\u767e", "\u5343", "\u4ebf", "\u5341", "\u767e", "\u5343"};
        String[] nums = {"\u96f6", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d"};
        int length = num.length();
        for (int i = 0; i < length; i++) {
            int number = num.charAt(i) - '0';
            int pos = length - 1 - i;
            // units[length - 2 - i] is units[pos - 1]. For 105, the first digit adds nums[1] plus
            // units[1], the zero adds nums[0], and the 5 adds nums[5].
            if (i != length - 1 && number != 0) {
                chineseNumber += nums[number] + units[length - 2 - i];
            } else if (number != 0) {
                chineseNumber += nums[number];
            } else if (pos % 4 != 0) {
                if (!chineseNumber.endsWith(nums[0])) {
                    chineseNumber += nums[0];
                }
            } else {
                // At a four-digit group boundary, an all-zero group gets no unit. For 100000000
                // the group ending at pos 4 is 0000, so units[3] is skipped. The trailing zero is
                // dropped at pos 0, which leaves nums[1] plus units[7].
                boolean groupZero = pos > 0 && Integer.parseInt(num.substring(Math.max(0, i - 3), i + 1)) == 0;
                if (chineseNumber.endsWith(nums[0]) && !groupZero) {
                    chineseNumber = chineseNumber.substring(0, chineseNumber.length() - 1);
                }
                if (pos > 0 && !groupZero) {
                    chineseNumber += units[pos - 1];
                }
            }
            System.out.println("  " + chineseNumber);
        }
        // Only an input of 0 leaves the string empty here.
        if (chineseNumber.isEmpty()) {
            chineseNumber = nums[0];
        }
        System.out.println("----------------");
        System.out.println(chineseNumber);
        return chineseNumber;
    }
}
