package com.google.android.gms.common.api;

/** Stand-in: Play services' Result (the outcome of a call; getStatus). pb.c_2, its obfuscated name, is a sub-interface. */
public interface Result {
    Status getStatus();
}
