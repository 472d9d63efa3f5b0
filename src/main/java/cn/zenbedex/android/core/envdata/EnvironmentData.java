/*
 * Holds a set of device and environment readings, each wrapped in a ValueBox and tagged by
 * FieldAlias with a short key, and fills them from caller-supplied ThrowingCallable probes.
 * Single-value setters pass one callable to fetchValue, which records either its result or a
 * CollectorError label and catches anything the callable throws. Group loaders pass one callable
 * to splitValues, which cuts its string result into a fixed number of parts and spreads them over
 * several fields; some parts are then converted to int or long. Each call overwrites the fields it
 * fills, so a later call replaces the earlier reading, and fields never filled stay null.
 */
package cn.zenbedex.android.core.envdata;

import cn.zenbedex.android.core.annotation.FieldAlias;
import cn.zenbedex.android.core.concurrent.ThrowingCallable;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable and holds only ValueBox fields, so Java serialization of an instance
 * also needs ValueBox to be serializable at runtime.
 */
public class EnvironmentData implements Serializable {

    /**
     * Filled together with metric1 from the two-part result of loadMetricGroup0. Part 0 goes here
     * and part 1 goes to metric1.
     */
    @FieldAlias(value = "M0")
    public ValueBox mainValue;

    @FieldAlias(value = "M1")
    public ValueBox metric1;

    @FieldAlias(value = "M2")
    public ValueBox metric2;

    @FieldAlias(value = "M3")
    public ValueBox metric3;

    @FieldAlias(value = "M4")
    public ValueBox metric4;

    @FieldAlias(value = "M5")
    public ValueBox metric5;

    @FieldAlias(value = "M6")
    public ValueBox metric6;

    @FieldAlias(value = "M7")
    public ValueBox metric7;

    @FieldAlias(value = "M8")
    public ValueBox metric8;

    @FieldAlias(value = "M9")
    public ValueBox metric9;

    /**
     * No setter fills this field alone. It is part 6 of the twelve-part result split by
     * loadMetricGroup4.
     */
    @FieldAlias(value = "M10")
    public ValueBox networkInfo;

    @FieldAlias(value = "M11")
    public ValueBox metric11;

    @FieldAlias(value = "M12")
    public ValueBox metric12;

    @FieldAlias(value = "M13")
    public ValueBox metric13;

    @FieldAlias(value = "M14")
    public ValueBox metric14;

    @FieldAlias(value = "M15")
    public ValueBox metric15;

    @FieldAlias(value = "M16")
    public ValueBox metric16;

    @FieldAlias(value = "M17")
    public ValueBox metric17;

    @FieldAlias(value = "M18")
    public ValueBox metric18;

    @FieldAlias(value = "M19")
    public ValueBox metric19;

    @FieldAlias(value = "M20")
    public ValueBox metric20;

    @FieldAlias(value = "M21")
    public ValueBox metric21;

    @FieldAlias(value = "M22")
    public ValueBox metric22;

    @FieldAlias(value = "M23")
    public ValueBox metric23;

    @FieldAlias(value = "M24")
    public ValueBox metric24;

    @FieldAlias(value = "M25")
    public ValueBox metric25;

    @FieldAlias(value = "M26")
    public ValueBox metric26;

    @FieldAlias(value = "M27")
    public ValueBox metric27;

    @FieldAlias(value = "M28")
    public ValueBox metric28;

    @FieldAlias(value = "M29")
    public ValueBox metric29;

    @FieldAlias(value = "M30")
    public ValueBox metric30;

    @FieldAlias(value = "M31")
    public ValueBox metric31;

    @FieldAlias(value = "M32")
    public ValueBox metric32;

    @FieldAlias(value = "M33")
    public ValueBox metric33;

    @FieldAlias(value = "M34")
    public ValueBox metric34;

    @FieldAlias(value = "M35")
    public ValueBox metric35;

    @FieldAlias(value = "M36")
    public ValueBox metric36;

    @FieldAlias(value = "M37")
    public ValueBox metric37;

    @FieldAlias(value = "M38")
    public ValueBox metric38;

    @FieldAlias(value = "M39")
    public ValueBox metric39;

    @FieldAlias(value = "M40")
    public ValueBox metric40;

    @FieldAlias(value = "M41")
    public ValueBox metric41;

    @FieldAlias(value = "M42")
    public ValueBox metric42;

    @FieldAlias(value = "M43")
    public ValueBox metric43;

    @FieldAlias(value = "M44")
    public ValueBox metric44;

    /**
     * Filled alone by setBatteryInfo through fetchValue, unlike networkInfo and memoryInfo, which
     * come from a split group.
     */
    @FieldAlias(value = "M45")
    public ValueBox batteryInfo;

    @FieldAlias(value = "M46")
    public ValueBox metric46;

    @FieldAlias(value = "M47")
    public ValueBox metric47;

    @FieldAlias(value = "M48")
    public ValueBox metric48;

    @FieldAlias(value = "M49")
    public ValueBox metric49;

    @FieldAlias(value = "M50")
    public ValueBox metric50;

    @FieldAlias(value = "M51")
    public ValueBox metric51;

    @FieldAlias(value = "M52")
    public ValueBox metric52;

    @FieldAlias(value = "M53")
    public ValueBox metric53;

    @FieldAlias(value = "M54")
    public ValueBox metric54;

    @FieldAlias(value = "M55")
    public ValueBox metric55;

    @FieldAlias(value = "M56")
    public ValueBox metric56;

    @FieldAlias(value = "M57")
    public ValueBox metric57;

    @FieldAlias(value = "M58")
    public ValueBox metric58;

    @FieldAlias(value = "M60")
    public ValueBox metric60;

    @FieldAlias(value = "M61")
    public ValueBox metric61;

    @FieldAlias(value = "M62")
    public ValueBox metric62;

    @FieldAlias(value = "M63")
    public ValueBox metric63;

    @FieldAlias(value = "M64")
    public ValueBox metric64;

    @FieldAlias(value = "M65")
    public ValueBox metric65;

    @FieldAlias(value = "M66")
    public ValueBox metric66;

    @FieldAlias(value = "M67")
    public ValueBox metric67;

    @FieldAlias(value = "M68")
    public ValueBox metric68;

    @FieldAlias(value = "M69")
    public ValueBox metric69;

    @FieldAlias(value = "M70")
    public ValueBox metric70;

    @FieldAlias(value = "M71")
    public ValueBox metric71;

    @FieldAlias(value = "M72")
    public ValueBox metric72;

    @FieldAlias(value = "M73")
    public ValueBox metric73;

    @FieldAlias(value = "M74")
    public ValueBox metric74;

    @FieldAlias(value = "M75")
    public ValueBox metric75;

    @FieldAlias(value = "M76")
    public ValueBox metric76;

    @FieldAlias(value = "M77")
    public ValueBox metric77;

    @FieldAlias(value = "M78")
    public ValueBox metric78;

    @FieldAlias(value = "M79")
    public ValueBox metric79;

    @FieldAlias(value = "M80")
    public ValueBox metric80;

    @FieldAlias(value = "M82")
    public ValueBox metric82;

    @FieldAlias(value = "M83")
    public ValueBox metric83;

    /**
     * Filled alone by setBuildInfo, so a failure here leaves only this field disabled.
     */
    @FieldAlias(value = "M84")
    public ValueBox buildInfo;

    @FieldAlias(value = "M85")
    public ValueBox metric85;

    @FieldAlias(value = "M86")
    public ValueBox metric86;

    @FieldAlias(value = "M87")
    public ValueBox metric87;

    @FieldAlias(value = "M88")
    public ValueBox metric88;

    @FieldAlias(value = "M90")
    public ValueBox metric90;

    @FieldAlias(value = "M91")
    public ValueBox metric91;

    @FieldAlias(value = "M92")
    public ValueBox metric92;

    @FieldAlias(value = "M93")
    public ValueBox metric93;

    @FieldAlias(value = "M96")
    public ValueBox metric96;

    @FieldAlias(value = "M97")
    public ValueBox metric97;

    @FieldAlias(value = "M98")
    public ValueBox metric98;

    @FieldAlias(value = "M100")
    public ValueBox metric100;

    @FieldAlias(value = "M101")
    public ValueBox metric101;

    @FieldAlias(value = "M102")
    public ValueBox metric102;

    @FieldAlias(value = "M103")
    public ValueBox metric103;

    @FieldAlias(value = "M104")
    public ValueBox metric104;

    @FieldAlias(value = "M105")
    public ValueBox metric105;

    @FieldAlias(value = "M106")
    public ValueBox metric106;

    @FieldAlias(value = "M107")
    public ValueBox metric107;

    @FieldAlias(value = "M108")
    public ValueBox metric108;

    @FieldAlias(value = "M109")
    public ValueBox metric109;

    /**
     * The last part, index 11, of the twelve-part result loaded by loadMetricGroup4.
     */
    @FieldAlias(value = "M110")
    public ValueBox memoryInfo;

    @FieldAlias(value = "M111")
    public ValueBox metric111;

    @FieldAlias(value = "M112")
    public ValueBox metric112;

    @FieldAlias(value = "M113")
    public ValueBox metric113;

    @FieldAlias(value = "M116")
    public ValueBox metric116;

    @FieldAlias(value = "M200")
    public ValueBox metric200;

    /**
     * The only field set from a ready-made ValueBox rather than from a callable. See setMetric800.
     */
    @FieldAlias(value = "M800")
    public ValueBox metric800;

    @FieldAlias(value = "M801")
    public ValueBox metric801;

    /**
     * Runs the callable once and wraps the outcome. On success, value holds the raw result and
     * enabled is true. On any Throwable, enabled is false, the label holds the CollectorError
     * text, and value stays at whatever a fresh ValueBox holds.
     */
    private ValueBox fetchValue(ThrowingCallable callable) {
        ValueBox valueBox = new ValueBox();
        try {
            // The start time is taken before the call so the elapsed time covers only the callable
            // itself.
            long start = System.currentTimeMillis();
            Object result = callable.call();
            valueBox.value = result;
            valueBox.enabled = true;
            long cost = System.currentTimeMillis() - start;
        } catch (Throwable t) {
            // A failed probe is recorded in the box rather than rethrown, so one failing probe
            // does not stop the caller from filling the other fields.
            valueBox.enabled = false;
            CollectorError error = CollectorError.catchErr(t);
            valueBox.label = error.toString();
        }
        return valueBox;
    }

    /**
     * Returns a new box that copies label and enabled and holds an Integer parsed from the String
     * in raw.value. For example, "42" gives 42. "abc", a null value, a non-String value, or an
     * out-of-range string such as "3000000000" all give -1.
     */
    private ValueBox parseIntResult(ValueBox raw) {
        ValueBox valueBox = new ValueBox();
        valueBox.label = raw.label;
        valueBox.enabled = raw.enabled;
        try {
            valueBox.value = Integer.parseInt((String) raw.value);
        } catch (Throwable t) {
            // -1 is the sentinel for every parse failure, so callers cannot tell an unparseable
            // value from a real reading of -1. The enabled flag is copied as is and is not cleared
            // here.
            valueBox.value = -1;
        }
        return valueBox;
    }

    /**
     * Works like parseIntResult but produces a Long. For example, "3000000000" gives 3000000000L,
     * while a non-numeric or missing value gives -1L.
     */
    private ValueBox parseLongResult(ValueBox raw) {
        ValueBox valueBox = new ValueBox();
        valueBox.label = raw.label;
        valueBox.enabled = raw.enabled;
        try {
            valueBox.value = Long.parseLong((String) raw.value);
        } catch (Throwable t) {
            valueBox.value = -1L;
        }
        return valueBox;
    }

    // Splits the callable's string result into exactly count entries keyed 0..count-1;
    // on a count mismatch or any failure every entry stays disabled.
    private Map splitValues(ThrowingCallable callable, int count) {
        // Every key from 0 to count-1 is filled with a disabled box before the callable runs. This
        // way callers that read traits.get(i) always get a box, never null, even when the call
        // fails.
        Map<Integer, ValueBox> traits = new HashMap<Integer, ValueBox>();

        for (int i = 0; i < count; i++) {
            ValueBox valueBox = new ValueBox();
            valueBox.enabled = false;
            traits.put(i, valueBox);
        }

        try {
            // As in fetchValue, the timer brackets only the callable.
            long start = System.currentTimeMillis();
            Object result = callable.call();
            long cost = System.currentTimeMillis() - start;
            // The negative limit keeps trailing empty strings. A result that ends with a separator
            // therefore still counts its final empty part, and "x<sep>" splits into two parts, not
            // one. A null or non-String result throws here and is handled by the catch below.
            String[] parts = ((String) result).split(decodeString("", 22), -2);
            // On a mismatch the prefilled disabled boxes come back with no value set. Group
            // loaders then hand those boxes, or their -1 parsed versions, to every field in the
            // group.
            if (parts.length != count) {
                return traits;
            }
            // Parts are taken in order, so part i always lands in key i, and the callers'
            // index-to-field mapping depends on that order.
            for (int i = 0; i < count; i++) {
                ValueBox valueBox = traits.get(i);
                valueBox.value = parts[i];
                valueBox.enabled = true;
                traits.put(i, valueBox);
            }
        } catch (Throwable t) {
            // Every entry is reset to disabled with an empty label. No entry keeps a partial
            // result, and none carries the CollectorError text that fetchValue would record.
            for (int i = 0; i < count; i++) {
                ValueBox valueBox = traits.get(i);
                valueBox.enabled = false;
                valueBox.label = "";
                traits.put(i, valueBox);
            }
        }

        return traits;
    }

    public void setMetric97(ThrowingCallable callable) {
        metric97 = fetchValue(callable);
    }

    public void setMetric105(ThrowingCallable callable) {
        metric105 = fetchValue(callable);
    }

    /**
     * Part 0 goes to metric112 and part 1 goes to metric113. Both stay disabled unless the result
     * has exactly two parts.
     */
    public void loadMetricGroup112(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        metric112 = (ValueBox) traits.get(0);
        metric113 = (ValueBox) traits.get(1);
    }

    public void setMetric54(ThrowingCallable callable) {
        metric54 = fetchValue(callable);
    }

    public void setMetric86(ThrowingCallable callable) {
        metric86 = fetchValue(callable);
    }

    public void loadMetricGroup40(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        metric40 = (ValueBox) traits.get(0);
        metric41 = (ValueBox) traits.get(1);
    }

    public void setMetric48(ThrowingCallable callable) {
        metric48 = fetchValue(callable);
    }

    /**
     * Seven parts are assigned in order. Parts 0 to 4 go to metric67 through metric71, and parts 5
     * and 6 go to metric79 and metric80, not to metric72 and metric73.
     */
    public void loadMetricGroup67(ThrowingCallable callable) {
        Map traits = splitValues(callable, 7);
        metric67 = (ValueBox) traits.get(0);
        metric68 = (ValueBox) traits.get(1);
        metric69 = (ValueBox) traits.get(2);
        metric70 = (ValueBox) traits.get(3);
        metric71 = (ValueBox) traits.get(4);
        metric79 = (ValueBox) traits.get(5);
        metric80 = (ValueBox) traits.get(6);
    }

    public void setMetric88(ThrowingCallable callable) {
        metric88 = fetchValue(callable);
    }

    public void setMetric49(ThrowingCallable callable) {
        metric49 = fetchValue(callable);
    }

    public void setMetric92(ThrowingCallable callable) {
        metric92 = fetchValue(callable);
    }

    public void setMetric46(ThrowingCallable callable) {
        metric46 = fetchValue(callable);
    }

    /**
     * Always returns 0 after storing the box. The return value carries no success or failure;
     * check metric90.enabled for that.
     */
    public int setMetric90(ThrowingCallable callable) {
        metric90 = fetchValue(callable);
        return 0;
    }

    public void setMetric96(ThrowingCallable callable) {
        metric96 = fetchValue(callable);
    }

    public int setMetric200(ThrowingCallable callable) {
        metric200 = fetchValue(callable);
        return 0;
    }

    public void setMetric109(ThrowingCallable callable) {
        metric109 = fetchValue(callable);
    }

    public void setMetric34(ThrowingCallable callable) {
        metric34 = fetchValue(callable);
    }

    public void setMetric93(ThrowingCallable callable) {
        metric93 = fetchValue(callable);
    }

    public void setMetric98(ThrowingCallable callable) {
        metric98 = fetchValue(callable);
    }

    public void setMetric52(ThrowingCallable callable) {
        metric52 = fetchValue(callable);
    }

    /**
     * The third part is converted to an Integer. A missing or non-numeric part leaves metric63
     * with value -1 and the enabled flag copied from the split.
     */
    public void loadMetricGroup61(ThrowingCallable callable) {
        Map traits = splitValues(callable, 3);
        metric61 = (ValueBox) traits.get(0);
        metric62 = (ValueBox) traits.get(1);
        metric63 = parseIntResult((ValueBox) traits.get(Integer.valueOf(2)));
    }

    public void setMetric116(ThrowingCallable callable) {
        metric116 = fetchValue(callable);
    }

    public void setMetric104(ThrowingCallable callable) {
        metric104 = fetchValue(callable);
    }

    public void setMetric101(ThrowingCallable callable) {
        metric101 = fetchValue(callable);
    }

    public void setMetric100(ThrowingCallable callable) {
        metric100 = fetchValue(callable);
    }

    public void setMetric85(ThrowingCallable callable) {
        metric85 = fetchValue(callable);
    }

    /**
     * The first part goes to metric65 and the second to metric64, so the field order differs from
     * the part order. The first and third parts are converted to Integer, with -1 on failure.
     */
    public void loadMetricGroup64(ThrowingCallable callable) {
        Map traits = splitValues(callable, 3);
        metric65 = parseIntResult((ValueBox) traits.get(Integer.valueOf(0)));
        metric64 = (ValueBox) traits.get(1);
        metric66 = parseIntResult((ValueBox) traits.get(Integer.valueOf(2)));
    }

    public void setMetric801(ThrowingCallable callable) {
        metric801 = fetchValue(callable);
    }

    public void setMetric60(ThrowingCallable callable) {
        metric60 = fetchValue(callable);
    }

    public int setMetric87(ThrowingCallable callable) {
        metric87 = fetchValue(callable);
        return 0;
    }

    public void setMetric36(ThrowingCallable callable) {
        metric36 = fetchValue(callable);
    }

    public void setMetric55(ThrowingCallable callable) {
        metric55 = fetchValue(callable);
    }

    /**
     * HelperJNI.exprot(11, -1) runs after metric51 has been assigned and runs even when the probe
     * failed, because fetchValue does not throw on the callable's failure.
     */
    public void setMetric51(ThrowingCallable callable) {
        metric51 = fetchValue(callable);
        HelperJNI.exprot(11, -1);
    }

    public void setMetric111(ThrowingCallable callable) {
        metric111 = fetchValue(callable);
    }

    public void setMetric102(ThrowingCallable callable) {
        metric102 = fetchValue(callable);
    }

    /**
     * Of six parts, the first four are kept as strings, and parts 4 and 5 become Integers in
     * metric32 and metric33.
     */
    public void loadMetricGroup28(ThrowingCallable callable) {
        Map traits = splitValues(callable, 6);
        metric28 = (ValueBox) traits.get(0);
        metric29 = (ValueBox) traits.get(1);
        metric30 = (ValueBox) traits.get(2);
        metric31 = (ValueBox) traits.get(3);
        metric32 = parseIntResult((ValueBox) traits.get(Integer.valueOf(4)));
        metric33 = parseIntResult((ValueBox) traits.get(Integer.valueOf(5)));
    }

    /**
     * Part 0 is converted to a Long, and parts 1 and 2 stay as strings. For example, with parts
     * "123", "a", "b", metric72 holds 123L and metric73 holds "a".
     */
    public void loadMetricGroup72(ThrowingCallable callable) {
        Map traits = splitValues(callable, 3);
        metric72 = parseLongResult((ValueBox) traits.get(Integer.valueOf(0)));
        metric73 = (ValueBox) traits.get(1);
        metric74 = (ValueBox) traits.get(2);
    }

    /**
     * Thirteen parts fill metric15 through metric27 in field order. A result with twelve or
     * fourteen parts leaves all thirteen fields disabled.
     */
    public void loadMetricGroup15(ThrowingCallable callable) {
        Map traits = splitValues(callable, 13);
        metric15 = (ValueBox) traits.get(0);
        metric16 = (ValueBox) traits.get(1);
        metric17 = (ValueBox) traits.get(2);
        metric18 = (ValueBox) traits.get(3);
        metric19 = (ValueBox) traits.get(4);
        metric20 = (ValueBox) traits.get(5);
        metric21 = (ValueBox) traits.get(6);
        metric22 = (ValueBox) traits.get(7);
        metric23 = (ValueBox) traits.get(8);
        metric24 = (ValueBox) traits.get(9);
        metric25 = (ValueBox) traits.get(10);
        metric26 = (ValueBox) traits.get(11);
        metric27 = (ValueBox) traits.get(12);
    }

    public void setMetric35(ThrowingCallable callable) {
        metric35 = fetchValue(callable);
    }

    public void loadMetricGroup37(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        metric37 = (ValueBox) traits.get(0);
        metric38 = (ValueBox) traits.get(1);
    }

    public void setMetric53(ThrowingCallable callable) {
        metric53 = fetchValue(callable);
    }

    /**
     * Both parts become Longs. When the split fails, both fields are disabled and hold -1L.
     */
    public void loadMetricGroup75(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        metric75 = parseLongResult((ValueBox) traits.get(Integer.valueOf(0)));
        metric76 = parseLongResult((ValueBox) traits.get(Integer.valueOf(1)));
    }

    /**
     * All three parts become Longs, so each of metric42, metric43 and metric44 holds either a
     * parsed number or -1L.
     */
    public void loadMetricGroup42(ThrowingCallable callable) {
        Map traits = splitValues(callable, 3);
        metric42 = parseLongResult((ValueBox) traits.get(Integer.valueOf(0)));
        metric43 = parseLongResult((ValueBox) traits.get(Integer.valueOf(1)));
        metric44 = parseLongResult((ValueBox) traits.get(Integer.valueOf(2)));
    }

    public void setBuildInfo(ThrowingCallable callable) {
        buildInfo = fetchValue(callable);
    }

    public void setMetric50(ThrowingCallable callable) {
        metric50 = fetchValue(callable);
    }

    /**
     * Part 0 goes to metric57 and part 1 to metric56, so the assignment is swapped relative to the
     * field numbers. Part 2 goes to metric58.
     */
    public void loadMetricGroup56(ThrowingCallable callable) {
        Map traits = splitValues(callable, 3);
        metric57 = (ValueBox) traits.get(0);
        metric56 = (ValueBox) traits.get(1);
        metric58 = (ValueBox) traits.get(2);
    }

    public void setMetric108(ThrowingCallable callable) {
        metric108 = fetchValue(callable);
    }

    /**
     * The twelve-part group fills five kinds of field. Part 0 becomes an Integer in metric4, parts
     * 1 to 5 go to metric5 through metric9, part 6 goes to networkInfo, parts 7 to 10 go to
     * metric11 through metric14, and part 11 goes to memoryInfo.
     */
    public void loadMetricGroup4(ThrowingCallable callable) {
        Map traits = splitValues(callable, 12);
        metric4 = parseIntResult((ValueBox) traits.get(Integer.valueOf(0)));
        metric5 = (ValueBox) traits.get(1);
        metric6 = (ValueBox) traits.get(2);
        metric7 = (ValueBox) traits.get(3);
        metric8 = (ValueBox) traits.get(4);
        metric9 = (ValueBox) traits.get(5);
        networkInfo = (ValueBox) traits.get(6);
        metric11 = (ValueBox) traits.get(7);
        metric12 = (ValueBox) traits.get(8);
        metric13 = (ValueBox) traits.get(9);
        metric14 = (ValueBox) traits.get(10);
        memoryInfo = (ValueBox) traits.get(11);
    }

    public void loadMetricGroup77(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        metric77 = parseLongResult((ValueBox) traits.get(Integer.valueOf(0)));
        metric78 = parseLongResult((ValueBox) traits.get(Integer.valueOf(1)));
    }

    public void setMetric91(ThrowingCallable callable) {
        metric91 = fetchValue(callable);
    }

    public void setBatteryInfo(ThrowingCallable callable) {
        batteryInfo = fetchValue(callable);
    }

    public void setMetric106(ThrowingCallable callable) {
        metric106 = fetchValue(callable);
    }

    public void setMetric103(ThrowingCallable callable) {
        metric103 = fetchValue(callable);
    }

    public void setMetric107(ThrowingCallable callable) {
        metric107 = fetchValue(callable);
    }

    public void setMetric47(ThrowingCallable callable) {
        metric47 = fetchValue(callable);
    }

    public void setMetric82(ThrowingCallable callable) {
        metric82 = fetchValue(callable);
    }

    public void setMetric39(ThrowingCallable callable) {
        metric39 = fetchValue(callable);
    }

    public int setMetric2(ThrowingCallable callable) {
        metric2 = fetchValue(callable);
        return 0;
    }

    /**
     * Part 0 stays a string in metric3, and part 1 becomes an Integer in metric83. The return
     * value is always 0.
     */
    public int loadMetricGroup3(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        metric3 = (ValueBox) traits.get(0);
        metric83 = parseIntResult((ValueBox) traits.get(Integer.valueOf(1)));
        return 0;
    }

    /**
     * Always returns 0, whatever the outcome of the split.
     */
    public int loadMetricGroup0(ThrowingCallable callable) {
        Map traits = splitValues(callable, 2);
        mainValue = (ValueBox) traits.get(0);
        metric1 = (ValueBox) traits.get(1);
        return 0;
    }

    /**
     * Stores the given box reference as is, without calling a probe and without checking for null.
     */
    public void setMetric800(ValueBox metric800) {
        this.metric800 = metric800;
    }

    /**
     * Reads the input two characters at a time, so the output has input.length() / 2 bytes and a
     * trailing odd character is ignored. Each character pair is turned into one byte through its
     * position in the hex index string.
     */
    public static String decodeString(String input, int seed) {
        try {
            int len = input.length() / 2;
            char[] chars = input.toCharArray();
            String hexIndex = "";

            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) ((hexIndex.indexOf(chars[pos]) << 4)
                        | hexIndex.indexOf(chars[pos + 1]));
            }

            // The key mixes the seed with 0x55. For example, a seed of 0x55 gives a key of 0, and
            // a seed of 0 gives 0x55.
            byte key = (byte) (seed ^ 0x55);
            // Only the first byte is XORed with the fixed 0x1c. Its changed value then starts the
            // chain below.
            bytes[0] = (byte) (bytes[0] ^ 0x1c);
            byte prev = bytes[0];
            // Each later byte is XORed with the key and with the byte before it, using that byte's
            // value from before this loop changed it. For input bytes b0, b1 and b2, the loop
            // produces b1' = (b0 ^ 0x1c) ^ b1 ^ key and b2' = b1 ^ b2 ^ key.
            for (int i = 1; i < len; i++) {
                byte curr = bytes[i];
                bytes[i] = (byte) (prev ^ bytes[i] ^ key);
                prev = curr;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
