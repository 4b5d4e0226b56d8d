package serial;

/** Stand-in: kotlinx.serialization's JsonEncoder (the type of the JSON encoder's per-mode reuse slots). */
public interface Handler extends kotlinx.serialization.json.JsonEncoder {}
