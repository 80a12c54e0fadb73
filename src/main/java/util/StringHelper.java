package util;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static concatenation and collection helpers. Strings are joined with + or StringBuilder.append,
 * so a null argument is written as "null".
 */
public class StringHelper {


    public static float scaleAndOffset(float value,
                                float origin,
                                float scale,
                                float offset)
    {
        // For example, (5 - 2) * 3 + 1 = 10.
        return (value - origin) * scale + offset;
    }



    public static int lengthWithOffset(String str, int offset) {
        // String.valueOf turns null into "null", so lengthWithOffset(null, 2) is 6.
        // lengthWithOffset("abc", 2) is 5.
        return String.valueOf(str).length() + offset;
    }





    /**
     * Stores key as the key and value as the value. The returned value is result and is unrelated
     * to the map.
     */
    public static Character putCharacterEntry(char value, HashMap map, Character key, char result) {
        map.put(key, value);
        return result;
    }


    /**
     * capacity only sizes the builder at first, and any output length still works. A negative
     * capacity throws NegativeArraySizeException.
     */
    public static String buildString3(int capacity, String str, int num){
        return new StringBuilder(capacity).append(str).append(num).toString();
    }

    public static String buildString5(int capacity, String str1, int num1,String str2, int num2){
        return new StringBuilder(capacity).append(str1).append(num1).append(str2).append(num2).toString();
    }
    public static String buildStringTwo(int capacity, String str1,String str2){
        return new StringBuilder(capacity).append(str1).append(str2).toString();
    }
    public static String buildStringThree(int capacity, String str1,String str2,String str3){
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).toString();
    }


    public static String concatUri(String s1, Uri uri) {
        return s1 + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static  String concatStrings(String str1, String str2){
        return str1+str2;
    }
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }
    /**
     * Appends to the caller's builder and returns its whole contents, not only s1 and s2.
     */
    public static String appendTwo(StringBuilder builder, String s1, String s2) {
        builder.append(s1);
        builder.append(s2);


        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder stringBuilder, String content) {
        stringBuilder.append(parser.getPositionDescription());
        stringBuilder.append(content);

        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderFour(int capacity, String str1, String str2, String str3, String str4) {
        return new StringBuilder(capacity).append(str1)
                .append(str2)
                .append(str3)
                .append(str4);
    }

    public static StringBuilder newBuilderWith(String content) {
        return new StringBuilder().append(content);
    }

    /**
     * The int key is autoboxed. The result is a new list with the given capacity that holds only
     * item.
     */
    public static ArrayList putListAndCreate(int key, HashMap hashMap, ArrayList list, int capacity, String item) {
        hashMap.put(key, list);
        ArrayList arrayList = new ArrayList<>(capacity);
        arrayList.add(item);
        return arrayList;
    }

    public static ArrayList addAndPutList(ArrayList list, String item, int key, HashMap hashMap, ArrayList value, int capacity) {

        // item goes into the caller's list and value into the map under key. The returned list is
        // new and empty, with the given capacity.
        list.add(item);
        hashMap.put(key, value);

        return new ArrayList<>(capacity);
    }


    public static void appendFragmentAndLog(StringBuilder stringBuilder, Fragment fragment, String tag) {
        stringBuilder.append(fragment);
        // The message is the builder after the fragment's toString is appended.
        Log.d(tag
                , stringBuilder.toString());
    }

    public static void appendWithChar(StringBuilder stringBuilder, String s1, char c, String s2) {
        stringBuilder.append(s1);
        stringBuilder.append(c);
        stringBuilder.append(s2);
    }

    public static void appendFour(StringBuilder stringBuilder, String str1, String str2, String str3, String str4) {
        stringBuilder.append(str1);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
    }

    /**
     * HashSet drops duplicates and existing entries, so the set grows by anywhere from 0 to 4.
     */
    public static void addAllToSet(HashSet hashSet, String s1,String s2 , String s3, String s4 ){
        hashSet.add(s1);
        hashSet.add(s2);
        hashSet.add(s3);
        hashSet.add(s4);
    }

    public static String concatWithInt(String str1, int i) {
        return str1 + i;
    }

    public static StringBuilder newBuilderConcat(String str1, String str2) {
        return new StringBuilder().append(str1)
                .append(str2);
    }

    public static StringBuilder newBuilderConcatThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1)
                .append(s2)
                .append(s3);
    }

    public static void logWarning(int capacity, String s1, String s2, String s3, String tag) {
        // tag, the last parameter, is the tag. The message is s1, then s2, then s3.
        Log.w(tag,
                new StringBuilder(capacity).append(s1)
                        .append(s2)
                        .append(s3)
                        .toString());
    }


    public static String buildStringFour(int capacity, String str1,String str2,String str3,String str4){
        return new StringBuilder(capacity).append(str1).append(str2).append(str3).append(str4).toString();
    }

}
