// Stand-in for Fabric Loader: a Java agent and Mixin service.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class FabricLoaderAgent extends MixinServiceAbstract
    implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformerFactory transformerFactory;

  public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
    System.setProperty("mixin.service", FabricLoaderAgent.class.getName());
    MixinBootstrap.init();
    JsonObject mod = JsonParser.parseReader(new InputStreamReader(
        ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    // Each mixins entry is read as a plain string; Fabric Loader also accepts objects naming a
    // config and an environment, which would fail here.
    mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

    IMixinTransformer transformer = transformerFactory.createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
          ProtectionDomain domain, byte[] bytes) {
        try {
          String className = name.replace('/', '.');
          return loader == null ? null : transformer.transformClassBytes(className, className, bytes);
        } catch (Throwable failure) {
          failure.printStackTrace();
          Runtime.getRuntime().halt(1);
          return null;
        }
      }
    });

    // Runs main and then client entrypoints in this one JVM, from premain; Fabric Loader runs
    // client entrypoints only in a client environment.
    for (String entrypoint : List.of("main", "client")) {
      for (JsonElement type : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
        // Only classes with a no-argument constructor work here; Fabric's default adapter also
        // accepts static field and method references.
        Object instance = Class.forName(type.getAsString()).getDeclaredConstructor().newInstance();
        if (instance instanceof ModInitializer initializer) {
          initializer.onInitialize();
        } else {
          ((ClientModInitializer) instance).onInitializeClient();
        }
      }
    }
  }

  @Override
  public String getName() {
    return "FabricLoaderStandIn";
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public void offer(IMixinInternal internal) {
    super.offer(internal);
    if (internal instanceof IMixinTransformerFactory factory) {
      transformerFactory = factory;
    }
  }

  @Override
  public IClassProvider getClassProvider() {
    return null;
  }

  @Override
  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  @Override
  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  @Override
  public IClassTracker getClassTracker() {
    return null;
  }

  @Override
  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  @Override
  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  @Override
  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  @Override
  public InputStream getResourceAsStream(String name) {
    return ClassLoader.getSystemResourceAsStream(name);
  }

  @Override
  public ClassNode getClassNode(String name) throws IOException {
    return getClassNode(name, true, 0);
  }

  @Override
  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException {
    return getClassNode(name, runTransformers, 0);
  }

  @Override
  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(name).accept(node, readerFlags);
    return node;
  }

  @Override
  public IPropertyKey resolveKey(String name) {
    return new Key(name);
  }

  @Override
  public <T> T getProperty(IPropertyKey key) {
    return getProperty(key, null);
  }

  @Override
  public void setProperty(IPropertyKey key, Object value) {
    PROPERTIES.put(key, value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    return (T) PROPERTIES.getOrDefault(key, defaultValue);
  }

  @Override
  public String getPropertyString(IPropertyKey key, String defaultValue) {
    Object value = PROPERTIES.get(key);
    return value == null ? defaultValue : value.toString();
  }

  private record Key(String name) implements IPropertyKey {}
}
