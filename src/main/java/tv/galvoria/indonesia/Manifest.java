package tv.galvoria.indonesia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * GCM message permission. It must be the application package followed by
         * ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE = "tv.galvoria.indonesia.permission.C2D_MESSAGE";
    }
}
