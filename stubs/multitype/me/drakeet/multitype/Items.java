// Stand-in for the MultiType library: the rows of a MultiTypeAdapter, any object each.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
