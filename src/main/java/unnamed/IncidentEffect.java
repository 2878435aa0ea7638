package unnamed;

/** An incident with the vehicle it happened to, as a crash report takes them (CrashLog.report). */
public final class IncidentEffect {
    public final Incident incident;
    public final RouteAccess vehicle;

    public IncidentEffect(Incident incident, RouteAccess vehicle) {
        this.incident = incident;
        this.vehicle = vehicle;
    }
}
