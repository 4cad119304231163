package com.google.crypto.tink.mac;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;

/**
 * Adapts the parser interface to AesCmacProtoSerialization.d; the cast throws ClassCastException
 * if given any other Serialization type.
 */
public final class b implements ParametersParser.ParametersParsingFunction {
  @Override
  public final Parameters parseParameters(Serialization serialization) {
    return AesCmacProtoSerialization.d((ProtoParametersSerialization) serialization);
  }
}
