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


    public static float scaleAndOffset(float n1,
                                float n2,
                                float n3,
                                float n4)
    {
        // For example, (5 - 2) * 3 + 1 = 10.
        return (n1 - n2) * n3 + n4;
    }



    public static int lengthWithOffset(String str, int length) {
        // String.valueOf turns null into "null", so lengthWithOffset(null, 2) is 6.
        // lengthWithOffset("abc", 2) is 5.
        final int n = String.valueOf(str).length() + length;
        return n;
    }





    /**
     * Stores charac as the key and character as the value. The returned value is character1 and is
     * unrelated to the map.
     */
    public static Character putCharacterEntry(char character, HashMap map, Character charac, char character1) {
        map.put(charac, character);
        return character1;
    }


    /**
     * length_BUILDER is only the initial capacity and any output length still works. A negative
     * value throws NegativeArraySizeException.
     */
    public static String buildString3(int length_BUILDER, String str, int num2){
        return new StringBuilder(length_BUILDER).append(str).append(num2).toString();
    }

    public static String buildString5(int length_BUILDER, String str2, int num2,String str3, int num3){
        return new StringBuilder(length_BUILDER).append(str2).append(num2).append(str3).append(num3).toString();
    }
    public static String buildStringTwo(int length_BUILDER, String str1,String str2){
        return new StringBuilder(length_BUILDER).append(str1).append(str2).toString();
    }
    public static String buildStringThree(int length_BUILDER, String str1,String str2,String str3){
        return new StringBuilder(length_BUILDER).append(str1).append(str2).append(str3).toString();
    }


    public static String concatUri(String s1, Uri uri) {
        String template = s1;
        String concat = template + uri;
        return concat;
    }

    public static String concatFragment(String param, Fragment reportFragment, String missingActivityWarning) {
        return param + reportFragment + missingActivityWarning;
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

    public static StringBuilder newBuilderFour(int length, String str1, String str2, String str3, String str4) {
        return new StringBuilder(length).append(str1)
                .append(str2)
                .append(str3)
                .append(str4);
    }

    public static StringBuilder newBuilderWith(String content) {
        return new StringBuilder().append(content);
    }

    /**
     * The int key is autoboxed. The result is a new list with capacity ts1 that holds only ts2.
     */
    public static ArrayList putListAndCreate(int LIST_TYPE_TIME, HashMap hashMap, ArrayList ts, int ts1, String ts2) {
        hashMap.put(LIST_TYPE_TIME, ts);
        ArrayList arrayList = new ArrayList<>(ts1);
        arrayList.add(ts2);
        return arrayList;
    }

    public static ArrayList addAndPutList(ArrayList ts, String ts1, int LIST_TYPE_TIME, HashMap hashMap, ArrayList ts2, int ts3) {

        // ts1 goes into the caller's list before ts is pointed at a new list with capacity ts3
        // that contains ts2... rather, the returned list is new and empty, with capacity ts3.
        ts.add(ts1);
        hashMap.put(LIST_TYPE_TIME, ts2);
        ts = new ArrayList<>(ts3);

        return ts;
    }


    public static void appendFragmentAndLog(StringBuilder stringBuilder, Fragment reportFragment, String missingActivityWarning) {
        stringBuilder.append(reportFragment);
        // missingActivityWarning is the log tag, and the message is the builder after the
        // fragment's toString is appended.
        Log.d(missingActivityWarning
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
    public static void addAllToSet(HashSet hashSet, String h1,String h11 , String h2, String h4 ){
        hashSet.add(h1);
        hashSet.add(h11);
        hashSet.add(h2);
        hashSet.add(h4);
    }

    public static String concatWithInt(String str1, int i) {
        return str1 + i;
    }

    public static StringBuilder newBuilderConcat(String NEWLINE, String str2) {
        return new StringBuilder().append(NEWLINE)
                .append(str2);
    }

    public static StringBuilder newBuilderConcatThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1)
                .append(s2)
                .append(s3);
    }

    public static void logWarning(int lengthBUILDER, String TYPE_, String doubleQuote, String NEWLINE, String TAG) {
        // TAG, the last parameter, is the tag. The message is TYPE_, then doubleQuote, then
        // NEWLINE.
        Log.w(TAG,
                new StringBuilder(lengthBUILDER).append(TYPE_)
                        .append(doubleQuote)
                        .append(NEWLINE)
                        .toString());
    }


    public static String buildStringFour(int length_BUILDER, String str1,String str2,String str3,String str4){
        return new StringBuilder(length_BUILDER).append(str1).append(str2).append(str3).append(str4).toString();
    }

}
