/*
 * Grades a password into four levels, each carrying a string resource label and an ARGB color.
 * evaluate rejects input that is short or has fewer than three distinct characters. It then
 * chooses medium, strong or very strong from two measures: the longest run stepping by one or two
 * in either direction, found by longestRun, and the highest character count, found by
 * maxCharFrequency. isSequential and isAllSameChar reuse those helpers, and
 * isExactlyMinLengthNonTrivial combines both with the length cutoff.
 */
package app.password;

import android.graphics.Color;
import android.text.TextUtils;

import app.resources3.StringResources;

public enum PasswordStrength {
    WEAK(StringResources.ac_password_strength_weak, Color.parseColor("#FFF44E4E")),
    MEDIUM(StringResources.ac_password_strength_medium, Color.parseColor("#FFF5A623")),
    STRONG(StringResources.ac_password_strength_strong, Color.parseColor("#FF23D184")),
    /**
     * Shares STRONG's label and color, so the two look the same on screen.
     */
    VERY_STRONG(StringResources.ac_password_strength_strong, Color.parseColor("#FF23D184"));

    /**
     * Not final, so a new value changes the cutoff on the next call to evaluate or
     * isExactlyMinLengthNonTrivial.
     */
    public static int minLength = 4;
    public int labelRes;
    public int colorValue;

    PasswordStrength(int labelRes, int colorValue) {
        this.labelRes = labelRes;
        this.colorValue = colorValue;
    }

    public static PasswordStrength evaluate(String password) {
        // Null, empty or shorter than minLength leaves rule 0, so "abc" is weak.
        boolean condition0 = !TextUtils.isEmpty(password) && password.length() >= minLength;
        // 0 = weak, 1 = medium, 2 = strong, 3 = very strong
        int rule = 0;
        if (condition0) {
            int length = password.length();
            int uniqueCharsNumber = getUniqueCharsNumber(password);
            // Input with only two distinct characters, as in "abab", stays weak at any length.
            boolean condition1 = uniqueCharsNumber > 2;
            if (condition1) {
                int frequency = maxCharFrequency(password);
                int consecutiveAscending = longestRun(password, 1, false);
                int consecutiveDescending = longestRun(password, 1, true);
                int evenAscending = longestRun(password, 2, false);
                int evenDescending = longestRun(password, 2, true);
                int maxRunAllPattern = Math.max(Math.max(consecutiveAscending, consecutiveDescending),
                        Math.max(evenAscending, evenDescending));
                // A run spanning the whole password, as in "1234" or "2468", keeps WEAK; a run one
                // character short, as in "12345x", gives MEDIUM.
                if (maxRunAllPattern < length) {
                    if (maxRunAllPattern >= length - 1) {
                        rule = 1;
                    } else {
                        // Any repeated character gives MEDIUM, e.g. "aab3c" with frequency 2.
                        // All-distinct input has frequency 1, which is below length - 1 for four
                        // or more characters, so it gets STRONG.
                        if (frequency < length) {
                            if (frequency >= length - 1 || frequency != 1) {
                                rule = 1;
                            } else {
                                rule = 2;
                            }
                        }
                        // Upgrades when no neighbours step by one or two: "a1c3" is VERY_STRONG,
                        // while "abxz" (runs of 2) stays STRONG.
                        if (frequency == 1 && maxRunAllPattern == 1) {
                            rule = 3;
                        }

                    }
                }
            }
        }

        switch (rule) {
            case 3:
                return VERY_STRONG;
            case 2:
                return  STRONG;
            case 1:
                return MEDIUM;
        }

        return  WEAK;
    }

    /**
     * Whether the whole password is one run of characters stepping up or down by one.
     */
    public static boolean isSequential(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        return Math.max(longestRun(password, 1, false), longestRun(password, 1, true)) == password.length();
    }

    /**
     * Whether the password consists of a single repeated character.
     */
    public static boolean isAllSameChar(String password) {
        if (TextUtils.isEmpty(password)) return false;
        // The guard is needed because maxCharFrequency returns 0 for "", which would equal its
        // length.
        return maxCharFrequency(password) == password.length();
    }

    public static boolean isExactlyMinLengthNonTrivial(final String password) {
        int minLength = PasswordStrength.minLength;
        // True for "1357" or "a1b2"; false for "1234", for "aaaa", or for any other length.
        return !TextUtils.isEmpty(password) && password.length() == minLength && !isAllSameChar(password) && !isSequential(password);
    }

    /**
     * Length of the longest run in which each character differs from the previous one by
     * {@code diff}, going down when {@code decreasing} is set and up otherwise.
     */
    public static int longestRun(final String password, int diff, boolean decreasing) {
        // An empty input also returns 1, not 0.
        int longestRun = 1;
        int currentRun = 1;
        char previous = 0;
        for (int i = 0; i < password.length(); i++) {
            char current = password.substring(i, i + 1).charAt(0);
            // Seeding previous with the first character makes the first step compare it with
            // itself, which fails for a non-zero diff and leaves the run at 1.
            if (i == 0) {
                previous = current;
            }

            // Compares raw char codes, so '9' followed by ':' counts as ascending; "1234" with
            // diff 1 climbs to 4.
            boolean matched = decreasing ? current + diff == previous : current - diff == previous;
            if (matched) {
                currentRun++;
            } else {
                longestRun = Math.max(longestRun, currentRun);
                currentRun = 1;
            }

            previous = current;
        }

        // Covers a run that ends at the last character, which never reaches the reset branch.
        return Math.max(longestRun, currentRun);
    }

    /**
     * Highest number of times any single character occurs in the input.
     */
    public static int maxCharFrequency(final String input) {
        // Compares every position with every other, which is O(n²); "" returns 0.
        int maxCount = 0;
        for (int i = 0; i < input.length(); i++) {
            String charTemp = input.substring(i, i + 1);
            int count = 0;
            for (int j = 0; j < input.length(); j++) {
                if (charTemp.equals(input.substring(j, j + 1))) {
                    count++;
                }
            }

            if (count > maxCount) {
                maxCount = count;
            }
        }
        return maxCount;
    }

    private static int getUniqueCharsNumber(String passwordStr) {
        int uniqueLength = 0;
        final char[] chars = passwordStr.toCharArray();
        char[] distinctChars = new char[chars.length];
        if (TextUtils.isEmpty(passwordStr)) {
            return 0;
        }
        // The first character is always new, and each later one is checked against those kept so
        // far, so "aabbc" gives 3.
        distinctChars[uniqueLength++] = chars[0];
        for (int i = 1; i < chars.length; i++) {
            char aChar = chars[i];
            boolean isDistinct = true;
            for (int i1 = 0; i1 < uniqueLength; i1++) {
                if (aChar == distinctChars[i1]) {
                    isDistinct = false;
                    break;
                }
            }

            if (isDistinct) {
                distinctChars[uniqueLength++] = aChar;
            }
        }

        return uniqueLength;
    }
}
