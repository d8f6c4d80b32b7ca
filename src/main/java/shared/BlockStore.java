package shared;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The blocked numbers, kept in the app's preferences as a string set.
 */
public class BlockStore {

    public Context context;

    public BlockStore(Context context) {
        this.context = context;
    }

    public List<String> getAll() {
        List<String> numbers = new ArrayList<>(Prefs.getStringSet(context, "blocked"));
        Collections.sort(numbers);
        return numbers;
    }

    public boolean contains(String number) {
        return Prefs.getStringSet(context, "blocked").contains(number);
    }

    public void add(String number) {
        Set<String> numbers = Prefs.getStringSet(context, "blocked");
        numbers.add(number);
        Prefs.putStringSet(context, "blocked", numbers);
    }

    public void remove(String number) {
        Set<String> numbers = Prefs.getStringSet(context, "blocked");
        numbers.remove(number);
        Prefs.putStringSet(context, "blocked", numbers);
    }
}
