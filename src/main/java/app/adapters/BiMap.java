package app.adapters;

import com.nimbusds.jose.jca.JCAContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * A base class for two-way ID and name maps.
 * <p/>
 * The {@link Set} constructor instead keeps an unmodifiable set of supported JWS algorithms in {@code idToName}
 * and a JCA context in {@code nameToId}.
 */
public abstract class BiMap {
   /**
    * Typed as Object because the two constructors store different kinds of values here.
    */
   public final Object idToName;
   public final Object nameToId;

   /**
    * Creates empty ID-to-name and name-to-ID maps.
    */
   public BiMap() {
      // A starting capacity of 250 in both directions avoids rehashing for tables up to about that
      // size.
      this.idToName = new HashMap(250);
      this.nameToId = new HashMap(250);
   }

   /**
    * Registers a name under an ID in both directions.
    *
    * @param  algID                The ID.
    * @param  algName              The name.
    */
   public void register(int algID, String algName) {
      ((HashMap) this.idToName).put(algID, algName);
      ((HashMap) this.nameToId).put(algName, algID);
   }

   /**
    * Only the constructor above supports register; its casts fail on objects built here.
    */
   public BiMap(Set algs) {
      // Assigned before the null check, but a throw discards the object anyway.
      nameToId = new JCAContext();
      if (algs == null) {
         throw new IllegalArgumentException("The supported JWS algorithm set must not be null");
      }

      // A read-only view, so later changes to the caller's set still show through.
      idToName = Collections.unmodifiableSet(algs);
   }


}
