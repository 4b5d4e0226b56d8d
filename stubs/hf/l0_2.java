package hf;

/** Stand-in: the R8 outline hf.l0_2: c/3 = sb.append(list).append(close).toString() (twin formatting.ListFormatter.appendListAndClose). */
public final class l0_2 {
    private l0_2() {
    }

    public static String c(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
