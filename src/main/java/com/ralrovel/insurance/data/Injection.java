/*
 * Wires each repository to its local data source so callers need only a Context. All four objects
 * behind these calls are process-wide singletons, so the context given on the very first call is
 * the one kept; contexts passed later are ignored.
 */
package com.ralrovel.insurance.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrovel.insurance.data.source.BasicRepository;
import com.ralrovel.insurance.data.source.PenatesRepository;
import com.ralrovel.insurance.data.source.local.BasicLocalDataSource;
import com.ralrovel.insurance.data.source.local.PenatesLocalDataSource;
import com.google.common.base.Preconditions;

public class Injection {
    public static BasicRepository provideBasicRepository(@NonNull Context context){
        // Fails fast with a NullPointerException here, before any singleton is touched.
        Preconditions.checkNotNull(context);
        return BasicRepository.getInstance(BasicLocalDataSource.getInstance(context));
    }

    public static PenatesRepository providePenatesRepository(@NonNull Context context){
        Preconditions.checkNotNull(context);
        return PenatesRepository.getInstance(PenatesLocalDataSource.getInstance(context));
    }
}
