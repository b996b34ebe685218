/*
 * Gson type token for ArrayList<Part>, which load uses to parse the index file.
 */
package app.base;

import com.google.gson.reflect.TypeToken;

import app.model.Part;

import java.util.ArrayList;

public final class PartListType extends TypeToken<ArrayList<Part>> {
}
