/*
 * Turns a generic serialization into Parameters by filling a new registry with the AES-CMAC proto
 * serializations and letting it parse; nothing is cached, so every call repeats the registration.
 */
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;

import java.security.GeneralSecurityException;

/**
 * Adapts the parser interface to AesCmacProtoSerialization's parser; the cast throws ClassCastException
 * if given any other Serialization type.
 */
public final class b implements ParametersParser.ParametersParsingFunction {
  @Override
  public final Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
    // A fresh registry for each call keeps parsing independent of any registration state held
    // elsewhere.
    MutableSerializationRegistry registry = new MutableSerializationRegistry();
    // Must run before parsing, since the new registry starts empty.
    AesCmacProtoSerialization.register(registry);
    return registry.parseParameters((ProtoParametersSerialization) serialization);
  }
}
