package si.GARLENO.BarcodeParsers;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import si.GARLENO.Domain.CustomBarcode;

/**
 * Tries each registered pattern in the order it was added. The first one that consumes the whole
 * input, with exactly as many matches as field names, wins.
 */
public class CustomParser {
    private List<Pair<String, LinkedList<String>>> knownPatterns = new LinkedList<>();

    public CustomBarcode Parse(String input) {
        CustomBarcode result = new CustomBarcode();
        String remnantString;
        Pattern pattern;
        Matcher matcher;
        String currPattern;
        Integer counter;
        Integer totalNumberToMatch;

        result.set_content(new HashMap<>());

        // Input starting with "]" has its first three characters dropped before matching. The
        // input must then be at least three characters long, or substring throws.
        if (input.startsWith("]")) {
            input = input.substring(3);
        }

        // Errors from patterns that fail stay in the missmatched errors map even when a later
        // pattern succeeds.
        for (counter = 0; counter < knownPatterns.size(); counter++) {
            currPattern = knownPatterns.get(counter).first;
            totalNumberToMatch = knownPatterns.get(counter).second.size();

            remnantString = input; //restore input string on every new pattern match start

            pattern = Pattern.compile(currPattern);
            matcher = pattern.matcher(remnantString);
            if (matcher.find()) {
                //Group at index 0 is the whole match; only non-empty matches at the start of the remnant are taken
                int i = 0;
                do {
                    // Only a non-empty match found at the very start of what is left counts. Other
                    // matches are skipped without being consumed.
                    if (remnantString.indexOf(matcher.group(0)) == 0 && !matcher.group(0).isEmpty()) {
                        if (totalNumberToMatch > i) { //if we havent exceeded max
                            result.get_content().put(knownPatterns.get(counter).second.get(i), matcher.group(0));
                            // replace removes every occurrence of the matched text, not just the
                            // leading one. So "12x12" matched with "12" leaves "x".
                            remnantString = remnantString.replace(matcher.group(0), "");
                            i++;
                            continue;
                        } else {
                            result.get_missmatchedErrors().put(currPattern, "More parts matched than fields provided");
                            break;
                        }
                    }
                }
                while (matcher.find());
            }

            // Success needs both the whole input consumed and the match count equal to the field
            // count. On failure the content is cleared so the next pattern starts empty.
            if (remnantString.isEmpty()) {
                if (result.get_content().size() == totalNumberToMatch) {
                    return CheckForDelimiterAndRemoveIt(result, totalNumberToMatch);
                } else {
                    result.get_missmatchedErrors().put(currPattern, String.format("Parts matched in input string not equal to the fields provided. Matched %s parts - Provided %s", result.get_content().size(), totalNumberToMatch));
                    result.get_content().clear();
                }
            } else {
                result.get_missmatchedErrors().put(currPattern, String.format("Could not match every part of input string. Input should matched completely. Remnant string: %s", remnantString));
                result.get_content().clear();
                continue;
            }
        }

        // When no pattern succeeds, content is null and remnants holds the input after any prefix
        // was stripped.
        result.set_content(null);
        result.set_remnants(input);
        return result;
    }

    /**
     * The second argument is a comma-separated list of field names. For example, "a,b" gives
     * fields a and b, in the order matches are assigned.
     */
    public void AddPattern(String pattern, String pattern2) {
        knownPatterns.add(new Pair<String, LinkedList<String>>(pattern, new LinkedList<String>(Arrays.asList(pattern2.split(",")))));
    }

    //Find the most common last character of the matched parts. If it ends all parts, or all but one,
    //remove it from all parts
    private CustomBarcode CheckForDelimiterAndRemoveIt(CustomBarcode barcode, Integer totalNumberOfPartsMax) {
        Map<String, Integer> lastCharCounts = new HashMap<>();
        String lastCharInPart = "";
        String str = "";
        Integer champ = 0;

        //Count how many times last character in part appeared in different parts
        if (totalNumberOfPartsMax > 1) {
            for (String key : barcode.get_content().keySet()) {
                lastCharInPart = barcode.get_content().get(key);

                // Every part is non-empty, because Parse never stores empty matches, so this
                // substring is safe.
                str = lastCharInPart.substring(lastCharInPart.length() - 1);
                if (!lastCharCounts.containsKey(str)) { //if character wasn't previously found
                    lastCharCounts.put(lastCharInPart.substring(lastCharInPart.length() - 1), 1);
                } else { //if character is found increase NoO
                    lastCharCounts.put(lastCharInPart.substring(lastCharInPart.length() - 1), lastCharCounts.get(str) + 1);
                }
            }

            //Choose delimiter that appeared the most times
            str = "";
            for (String key : lastCharCounts.keySet()) {
                // On a tie, a later non-alphanumeric character replaces the current choice, so the
                // result depends on the HashMap's iteration order.
                if (lastCharCounts.get(key) >= champ) {
                    if (lastCharCounts.get(key) == champ) { //on a tie, an alphanumeric character does not replace the current choice
                        if (key.matches("[A-Za-z0-9]+")) {
                            continue;
                        }
                    }
                    str = key;
                    champ = lastCharCounts.get(key);
                }
            }

            //Now that we know delimiter going to remove it from parts
            if (champ == totalNumberOfPartsMax - 1 || champ == totalNumberOfPartsMax) { //there is at max one non delimiter part
                for (String key : barcode.get_content().keySet()) {
                    barcode.get_content().put(key, barcode.get_content().get(key).replace(str, ""));
                }
            }
        }
        return barcode;
    }
}
