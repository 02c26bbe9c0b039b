/*
 * Holds fixed reference data for Indian states and union territories, each with a short list of
 * cities, and matches loosely typed state names against it. states and citiesByState use the same
 * 36 names in the same alphabetical order, so a name returned by findStateName can be used
 * directly as a key into citiesByState. findStateName runs both the input and each listed name
 * through normalize and returns the first listed name that agrees, or an empty string when none
 * does.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class IndiaStates {
   /**
    * These are the canonical spellings that findStateName returns; stateNames refers to this same
    * list object, not a copy.
    */
   public static final List states = ArraysKt.asList(new String[]{
      "Andaman and Nicobar Islands",
      "Andhra Pradesh",
      "Arunachal Pradesh",
      "Assam",
      "Bihar",
      "Chandigarh",
      "Chhattisgarh",
      "Dadra and Nagar Haveli and Daman and Diu",
      "Delhi",
      "Goa",
      "Gujarat",
      "Haryana",
      "Himachal Pradesh",
      "Jammu and Kashmir",
      "Jharkhand",
      "Karnataka",
      "Kerala",
      "Ladakh",
      "Lakshadweep",
      "Madhya Pradesh",
      "Maharashtra",
      "Manipur",
      "Meghalaya",
      "Mizoram",
      "Nagaland",
      "Odisha",
      "Puducherry",
      "Punjab",
      "Rajasthan",
      "Sikkim",
      "Tamil Nadu",
      "Telangana",
      "Tripura",
      "Uttar Pradesh",
      "Uttarakhand",
      "West Bengal"
   });
   /** The listed states under the name the profile form reads. */
   public static final List stateNames = states;

   /**
    * The result is a LinkedHashMap, which iterates in insertion order. Keys must be spelled
    * exactly as in states for a matched name to find its cities. City names are not unique across
    * entries: Udaipur appears under both Rajasthan and Tripura, so a city alone does not identify
    * its state.
    */
   public static final LinkedHashMap citiesByState = MapHelpers.toLinkedHashMap(new Pair2[]{
      new Pair2("Andaman and Nicobar Islands", ArraysKt.asList(new String[]{"Port Blair", "Diglipur", "Mayabunder", "Havelock Island"})),
      new Pair2("Andhra Pradesh", ArraysKt.asList(new String[]{"Visakhapatnam", "Vijayawada", "Guntur", "Nellore", "Kurnool", "Tirupati", "Rajahmundry", "Kadapa"})),
      new Pair2("Arunachal Pradesh", ArraysKt.asList(new String[]{"Itanagar", "Naharlagun", "Pasighat", "Tawang", "Ziro"})),
      new Pair2("Assam", ArraysKt.asList(new String[]{"Guwahati", "Dibrugarh", "Silchar", "Jorhat", "Nagaon", "Tezpur"})),
      new Pair2("Bihar", ArraysKt.asList(new String[]{"Patna", "Gaya", "Muzaffarpur", "Bhagalpur", "Darbhanga", "Purnia", "Ara"})),
      new Pair2("Chandigarh", CollectionsKt.listOf("Chandigarh")),
      new Pair2("Chhattisgarh", ArraysKt.asList(new String[]{"Raipur", "Bhilai", "Bilaspur", "Korba", "Durg", "Jagdalpur"})),
      new Pair2("Dadra and Nagar Haveli and Daman and Diu", ArraysKt.asList(new String[]{"Daman", "Diu", "Silvassa"})),
      new Pair2("Delhi", ArraysKt.asList(new String[]{"New Delhi", "Central Delhi", "East Delhi", "North Delhi", "South Delhi", "West Delhi", "Dwarka", "Rohini"})),
      new Pair2("Goa", ArraysKt.asList(new String[]{"Panaji", "Margao", "Vasco da Gama", "Mapusa", "Ponda"})),
      new Pair2("Gujarat", ArraysKt.asList(new String[]{"Ahmedabad", "Surat", "Vadodara", "Rajkot", "Bhavnagar", "Jamnagar", "Gandhinagar", "Anand"})),
      new Pair2("Haryana", ArraysKt.asList(new String[]{"Gurugram", "Faridabad", "Panipat", "Ambala", "Hisar", "Karnal", "Rohtak"})),
      new Pair2("Himachal Pradesh", ArraysKt.asList(new String[]{"Shimla", "Dharamshala", "Solan", "Mandi", "Kullu", "Hamirpur"})),
      new Pair2("Jammu and Kashmir", ArraysKt.asList(new String[]{"Srinagar", "Jammu", "Anantnag", "Baramulla", "Pulwama"})),
      new Pair2("Jharkhand", ArraysKt.asList(new String[]{"Ranchi", "Jamshedpur", "Dhanbad", "Bokaro", "Deoghar", "Hazaribagh"})),
      new Pair2("Karnataka", ArraysKt.asList(new String[]{"Bengaluru", "Mysuru", "Mangaluru", "Hubballi", "Belagavi", "Kalaburagi", "Shivamogga"})),
      new Pair2("Kerala", ArraysKt.asList(new String[]{"Thiruvananthapuram", "Kochi", "Kozhikode", "Thrissur", "Kannur", "Kollam", "Alappuzha"})),
      new Pair2("Ladakh", ArraysKt.asList(new String[]{"Leh", "Kargil"})),
      new Pair2("Lakshadweep", ArraysKt.asList(new String[]{"Kavaratti", "Agatti", "Amini"})),
      new Pair2("Madhya Pradesh", ArraysKt.asList(new String[]{"Bhopal", "Indore", "Gwalior", "Jabalpur", "Ujjain", "Sagar", "Rewa"})),
      new Pair2("Maharashtra", ArraysKt.asList(new String[]{"Mumbai", "Pune", "Nagpur", "Nashik", "Thane", "Aurangabad", "Kolhapur", "Solapur"})),
      new Pair2("Manipur", ArraysKt.asList(new String[]{"Imphal", "Thoubal", "Bishnupur", "Churachandpur"})),
      new Pair2("Meghalaya", ArraysKt.asList(new String[]{"Shillong", "Tura", "Jowai", "Nongstoin"})),
      new Pair2("Mizoram", ArraysKt.asList(new String[]{"Aizawl", "Lunglei", "Champhai", "Serchhip"})),
      new Pair2("Nagaland", ArraysKt.asList(new String[]{"Kohima", "Dimapur", "Mokokchung", "Tuensang"})),
      new Pair2("Odisha", ArraysKt.asList(new String[]{"Bhubaneswar", "Cuttack", "Rourkela", "Sambalpur", "Berhampur", "Puri"})),
      new Pair2("Puducherry", ArraysKt.asList(new String[]{"Puducherry", "Karaikal", "Mahe", "Yanam"})),
      new Pair2("Punjab", ArraysKt.asList(new String[]{"Ludhiana", "Amritsar", "Jalandhar", "Patiala", "Bathinda", "Mohali"})),
      new Pair2("Rajasthan", ArraysKt.asList(new String[]{"Jaipur", "Jodhpur", "Udaipur", "Kota", "Ajmer", "Bikaner", "Alwar"})),
      new Pair2("Sikkim", ArraysKt.asList(new String[]{"Gangtok", "Namchi", "Geyzing", "Mangan"})),
      new Pair2("Tamil Nadu", ArraysKt.asList(new String[]{"Chennai", "Coimbatore", "Madurai", "Salem", "Tiruchirappalli", "Vellore", "Tirunelveli"})),
      new Pair2("Telangana", ArraysKt.asList(new String[]{"Hyderabad", "Warangal", "Karimnagar", "Nizamabad", "Khammam", "Mahbubnagar"})),
      new Pair2("Tripura", ArraysKt.asList(new String[]{"Agartala", "Udaipur", "Dharmanagar", "Kailasahar"})),
      new Pair2("Uttar Pradesh", ArraysKt.asList(new String[]{"Lucknow", "Kanpur", "Noida", "Ghaziabad", "Varanasi", "Prayagraj", "Agra", "Meerut", "Gorakhpur"})),
      new Pair2("Uttarakhand", ArraysKt.asList(new String[]{"Dehradun", "Haridwar", "Haldwani", "Roorkee", "Rudrapur", "Nainital"})),
      new Pair2("West Bengal", ArraysKt.asList(new String[]{"Kolkata", "Howrah", "Siliguri", "Durgapur", "Asansol", "Kharagpur", "Malda"}))
   });

   // Returns the listed state whose normalized name matches the input, or an empty string.
   public static String findStateName(String name) {
      // Example: "  Tamil-Nadu " and "Tamil Nadu" both normalize to tamilnadu and match, but
      // "Jammu & Kashmir" gives jammukashmir, which differs from jammuandkashmir, so nothing is
      // found.
      String normalized = normalize(name);
      Iterator iterator = states.iterator();
      Object match;
      // Linear scan over all listed names: the first whose normalized form equals the input's
      // wins, and running out of names leaves match null.
      while (true) {
         if (iterator.hasNext()) {
            Object state = iterator.next();
            if (!normalize((String)state).equals(normalized)) {
               continue;
            }

            match = state;
            break;
         }

         match = null;
         break;
      }

      // A failed lookup, including blank input that normalizes to an empty string, returns ""
      // rather than null, so callers test for emptiness instead of null.
      String result = (String)match;
      if (result == null) {
         result = "";
      }

      return result;
   }

   // Trims and lowercases the text, keeping only letters and digits.
   public static String normalize(String text) {
      text = StringsKt.trim(text).toString();
      Locale locale = Locale.US;
      text = CodeHelpers.toLowerCaseWith(locale, text, locale);
      // Everything outside ASCII lowercase letters and digits is removed, including spaces,
      // hyphens, ampersands and accented letters, so "West-Bengal" becomes westbengal.
      return CodeHelpers.regexReplaceAll("[^a-z0-9]", text, "");
   }

   /** The listed state matching name, or "" (findStateName). */
   public static String canonicalName(String name) {
      return findStateName(name);
   }
}
