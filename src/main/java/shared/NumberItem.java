/*
 * Plain pair of a phone number and an optional name; both fields are public and mutable.
 */
package shared;

/**
 * A phone number and the name it belongs to (null in the block list).
 */
public class NumberItem {

    public String name;
    public String number;

    public NumberItem(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
