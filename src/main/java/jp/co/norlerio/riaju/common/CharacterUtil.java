/*
 * Maps a 1-based character id to a display name and its kana reading through two parallel 32-entry
 * arrays, and tells whether an id belongs to a fixed set.
 */
package jp.co.norlerio.riaju.common;

import java.util.Arrays;

public class CharacterUtil {

    /**
     * Entry i is for id i + 1, in the same order as kanaReadings, so both lookups use the same
     * index.
     */
    private static String[] kanjiNames = {
            "真柴 佑司",
            "四ノ宮 陵",
            "片桐 総一郎",
            "日比谷 誠",
            "澤村 和也",
            "葉山 弘樹",
            "晴海 洋一",
            "三上 真之介",
            "村山 倫太郎",
            "真崎 徹",
            "小淵沢 光司",
            "栗林 誠一",
            "相原 詩織",
            "一条 美奈",
            "早見 夏樹",
            "神山 愛",
            "森里 晴美",
            "桜井 綾子",
            "鷺沼 幸江",
            "篠崎 聡子",
            "木原 美穂",
            "深山 優里",
            "国枝 みゆき",
            "犬飼 成美",
            "羽村 一季",
            "有馬 修",
            "小野田 くるみ",
            "梅宮 穂乃香",
            "向坂 楓",
            "一ノ瀬 小春",
            "御堂 千門",
            "鈴原 花織"
    };

    /**
     * One reading per name, at the same index as that name.
     */
    private static String[] kanaReadings = {
            "ましば",
            "しのみや",
            "かたぎり",
            "ひびや",
            "さわむら",
            "はやま",
            "はるみ",
            "みかみ",
            "むらやま",
            "まさき",
            "こぶちさわ",
            "くりばやし",
            "あいはら",
            "いちじょう",
            "はやみ",
            "かみやま",
            "もりさと",
            "さくらい",
            "さぎぬま",
            "しのざき",
            "きはら",
            "みやま",
            "くにえだ",
            "いぬかい",
            "はねむら",
            "ありま",
            "おのだ",
            "うめみや",
            "さきさか",
            "いちのせ",
            "みどう",
            "すずはら"
    };

    public static String getKanjiName(int id) {
        // Id 1 gives index 0. Ids below 1 or above 32 throw ArrayIndexOutOfBoundsException.
        return kanjiNames[id - 1];
    }

    public static String getKanaReading(int id) {
        // Same indexing and range as getKanjiName.
        return kanaReadings[id - 1];
    }

    public static boolean isListedId(int id) {
        // Builds a boxed list on every call and tests membership with equals, so the autoboxed id
        // matches by value. For example, 13 is listed, but 25 and 26 are not.
        return Arrays.asList(new Integer[]{
                13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 27, 28, 30, 32
        }).contains(id);
    }

}
