/*
 * Builds a feedback component that holds no providers and no fields: the Builder still requires
 * both a FeedBackModule and an AppComponent, but the constructor stores neither, so build() only
 * checks that both were supplied.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.FeedBackModule;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Hand-written in the shape Dagger 2.11 generates for {@link FeedBackComponent}.
 * The component declares no inject method, so nothing is wired.
 */
public final class DaggerFeedBackComponent implements FeedBackComponent {
  private DaggerFeedBackComponent(Builder builder) {
    // Checked only when JVM assertions are enabled; the builder's fields are not read here.
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FeedBackModule feedBackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent. Null arguments never reach these checks,
     * because the setters reject them with NullPointerException.
     */
    public FeedBackComponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException(FeedBackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackComponent(this);
    }

    public Builder feedBackModule(FeedBackModule feedBackModule) {
      this.feedBackModule = Preconditions.checkNotNull(feedBackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
