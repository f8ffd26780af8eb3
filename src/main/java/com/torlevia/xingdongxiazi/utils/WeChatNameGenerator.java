/*
 * Builds a fixed pool of 50 distinct random display names once, when the class loads, and hands
 * out random picks from it. Each name comes from one of six patterns: Chinese surname plus given
 * character, prefix plus suffix nickname, English name, surname plus character plus two-digit
 * year, English name plus a three-digit number, or a lone nickname part. The pool is static and
 * never changes after loading, so every caller draws from the same 50 names for the life of the
 * process.
 */
package com.torlevia.xingdongxiazi.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WeChatNameGenerator {
    private static final String[] SURNAMES = {
            "张", "王", "李", "赵", "陈", "刘", "杨", "黄", "周", "吴", "徐", "孙", "胡", "朱", "高", "林", "何", "郭", "马", "罗"
    };

    private static final String[] COMMON_CHARS = {
            "文", "华", "明", "志", "建", "东", "小", "云", "阳", "平", "子", "晨", "天", "思", "佳",
            "美", "雨", "泽", "宇", "涵"
    };

    private static final String[] NICK_PREFIX = {
            "一个","会","爱","想","懒懒的","笑着","沉默的","傻傻的","孤独的","执着的","随心","简单","淡然","清风","微笑",
            "暖暖","安静的","倔强的","温柔的","可爱的"
    };

    private static final String[] NICK_SUFFIX = {
            "男孩", "女孩", "少年", "精灵", "天使", "精灵", "公主", "王子", "猫咪", "人",
            "路人", "青年", "少女", "宝贝", "小丸子", "小仙女", "小王子", "吃货", "小可爱", "小朋友"
    };

    private static final String[] ENGLISH_NAMES = {
            "Jack", "Tom", "Amy", "Lucy", "Mike", "James", "Linda", "Mary", "Tony", "David",
            "Kevin", "Jenny", "Lisa", "Rose", "Peter", "Alex", "Emma", "Lily", "John", "Sam"
    };

    private static final String[] YEARS = {
            "92", "93", "94", "95", "96", "97", "98", "99", "00", "01",
            "02", "03", "04", "05", "06", "07", "08", "09", "10", "11"
    };

    /**
     * Written only by the static initializer; both getters read it without changing it.
     */
    private static final List<String> generatedNames = new ArrayList<>();
    private static final Random random = new Random();

    static {
        generateNames();
    }

    private static void generateNames() {
        // Duplicates are discarded, so the number of draws varies while the pool always ends at
        // exactly 50. The patterns offer far more than 50 names; surname plus character alone
        // gives 20 × 20 = 400.
        while (generatedNames.size() < 50) {
            String name;
            // nextInt(6) yields 0 to 5, and 5 falls to the default branch, so each pattern has a
            // one-in-six chance.
            switch (random.nextInt(6)) {
                case 0:
                    // 中文姓名
                    name = SURNAMES[random.nextInt(SURNAMES.length)] +
                            COMMON_CHARS[random.nextInt(COMMON_CHARS.length)];
                    break;
                case 1:
                    // 组合昵称
                    name = NICK_PREFIX[random.nextInt(NICK_PREFIX.length)] +
                            NICK_SUFFIX[random.nextInt(NICK_SUFFIX.length)];
                    break;
                case 2:
                    // 英文名
                    name = ENGLISH_NAMES[random.nextInt(ENGLISH_NAMES.length)];
                    break;
                case 3:
                    // 姓 + 名 + 年份
                    name = SURNAMES[random.nextInt(SURNAMES.length)] +
                            COMMON_CHARS[random.nextInt(COMMON_CHARS.length)] +
                            YEARS[random.nextInt(YEARS.length)];
                    break;
                case 4:
                    // 英文名 + 数字
                    name = ENGLISH_NAMES[random.nextInt(ENGLISH_NAMES.length)] +
                            (random.nextInt(900) + 100); // 生成100-999的随机数
                    break;
                default:
                    // 单独的昵称部分
                    if (random.nextBoolean()) {
                        name = NICK_PREFIX[random.nextInt(NICK_PREFIX.length)];
                    } else {
                        name = NICK_SUFFIX[random.nextInt(NICK_SUFFIX.length)];
                    }
                    break;
            }
            if (!generatedNames.contains(name)) {
                generatedNames.add(name);
            }
        }
    }

    public static List<String> getRandomNames(int count) {
        // Shuffles a copy so the pool keeps its order; the returned subList is a view of that
        // copy. A count above 50 is cut to 50, and a negative count makes subList throw
        // IllegalArgumentException.
        List<String> shuffled = new ArrayList<>(generatedNames);
        Collections.shuffle(shuffled, random);
        return shuffled.subList(0, Math.min(count, shuffled.size()));
    }

    public static String getRandomName() {
        // Each call picks uniformly from the pool, so repeated calls can return the same name.
        return generatedNames.get(random.nextInt(generatedNames.size()));
    }
}
