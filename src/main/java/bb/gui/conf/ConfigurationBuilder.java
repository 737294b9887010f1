package bb.gui.conf;

import bb.gui.swing.HyperElementTable;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import twaver.ElementAttribute;

/**
 * Builds the default columns of a table from a VO class.
 */
public class ConfigurationBuilder {

    /**
     * One read-only column per readable property of voClass, in the order the class declares its
     * fields (super class first), titled from the property name ("poNumber" gives "Po Number").
     * configName names a stored column configuration; none is kept, so it is not read.
     */
    public static ArrayList<ElementAttribute> getElementTableAttribute(String configName, Class voClass) {
        Map<String, PropertyDescriptor> props = new LinkedHashMap<String, PropertyDescriptor>();
        try {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(voClass, Object.class).getPropertyDescriptors()) {
                if (pd.getReadMethod() != null) {
                    props.put(pd.getName(), pd);
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
        ArrayList<String> names = new ArrayList<String>();
        for (Class c = voClass; c != null && c != Object.class; c = c.getSuperclass()) {
            ArrayList<String> own = new ArrayList<String>();
            for (Field f : c.getDeclaredFields()) {
                if (props.containsKey(f.getName()) && !names.contains(f.getName())) {
                    own.add(f.getName());
                }
            }
            names.addAll(0, own);
        }
        for (String name : props.keySet()) {
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        for (String name : names) {
            attributes.add(HyperElementTable.createClientProperty("bb2." + name, getLabel(name), false));
        }
        return attributes;
    }

    /** Removes the columns of the keys ("bb2." and the property name). */
    public static void removeAttributes(List<ElementAttribute> attributes, String... keys) {
        List<String> names = Arrays.asList(keys);
        for (Iterator<ElementAttribute> i = attributes.iterator(); i.hasNext();) {
            if (names.contains(i.next().getName())) {
                i.remove();
            }
        }
    }

    private static String getLabel(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i == 0) {
                sb.append(Character.toUpperCase(c));
            } else {
                if (Character.isUpperCase(c) && !Character.isUpperCase(name.charAt(i - 1))) {
                    sb.append(' ');
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
